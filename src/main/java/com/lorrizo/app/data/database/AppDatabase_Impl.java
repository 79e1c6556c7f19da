/*
 * Opens the SQLite database through Room with two tables: fcm (messages) and
 * amazon_s3_bucket_objects (keyed by url), at schema version 1. On creation it makes both tables
 * and records an identity hash. On open it stores the database and starts invalidation tracking,
 * then runs registered callbacks. Each open checks the stored hash; schema validation compares the
 * live column layout against the expected one. The two DAOs are created lazily, one each per
 * database instance, and share this database's transactions and tracker.
 */
package com.lorrizo.app.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorrizo.app.data.database.dao.AmazonS3BucketObjectDao;
import com.lorrizo.app.data.database.dao.AmazonS3BucketObjectDao_Impl;
import com.lorrizo.app.data.database.dao.FcmDao;
import com.lorrizo.app.data.database.dao.FcmDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile makes the unlocked read in the getter see a DAO fully built by another thread.
  private volatile FcmDao _fcmDao;

  private volatile AmazonS3BucketObjectDao _amazonS3BucketObjectDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 must match @Database(version = 1); the hash passed at the end must equal the one
    // inserted into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `fcm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `category` INTEGER NOT NULL, `type` INTEGER NOT NULL, `album_id` TEXT, `picture_id` TEXT, `show` INTEGER NOT NULL, `important` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `amazon_s3_bucket_objects` (`url` TEXT NOT NULL, PRIMARY KEY(`url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On open, Room compares this stored hash with the one given to RoomOpenHelper, so the two
        // literals have to stay identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6581a9832885ff3ea5f1c354c045a826')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This runs on destructive migration: both tables are dropped, then the registered
        // callbacks are notified.
        db.execSQL("DROP TABLE IF EXISTS `fcm`");
        db.execSQL("DROP TABLE IF EXISTS `amazon_s3_bucket_objects`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the tracker initialised before user callbacks run, so queries
        // and observers made from onOpen already work.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // No table here uses FTS, so there should be no sync triggers for this call to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // A Column's arguments are name, SQL type, NOT NULL, primary-key position (0 for none) and
        // default. id is key column 1. message, album_id and picture_id may be NULL.
        final HashMap<String, TableInfo.Column> _columnsFcm = new HashMap<String, TableInfo.Column>(8);
        _columnsFcm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcm.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcm.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcm.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcm.put("album_id", new TableInfo.Column("album_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcm.put("picture_id", new TableInfo.Column("picture_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcm.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcm.put("important", new TableInfo.Column("important", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFcm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFcm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFcm = new TableInfo("fcm", _columnsFcm, _foreignKeysFcm, _indicesFcm);
        final TableInfo _existingFcm = TableInfo.read(db, "fcm");
        // TableInfo.read reads the live table. Any difference in columns, keys or indices returns
        // an invalid result with both layouts in the message.
        if (!_infoFcm.equals(_existingFcm)) {
          return new RoomOpenHelper.ValidationResult(false, "fcm(com.lorrizo.app.data.model.database.Fcm).\n"
                  + " Expected:\n" + _infoFcm + "\n"
                  + " Found:\n" + _existingFcm);
        }
        final HashMap<String, TableInfo.Column> _columnsAmazonS3BucketObjects = new HashMap<String, TableInfo.Column>(1);
        _columnsAmazonS3BucketObjects.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmazonS3BucketObjects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmazonS3BucketObjects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmazonS3BucketObjects = new TableInfo("amazon_s3_bucket_objects", _columnsAmazonS3BucketObjects, _foreignKeysAmazonS3BucketObjects, _indicesAmazonS3BucketObjects);
        final TableInfo _existingAmazonS3BucketObjects = TableInfo.read(db, "amazon_s3_bucket_objects");
        if (!_infoAmazonS3BucketObjects.equals(_existingAmazonS3BucketObjects)) {
          return new RoomOpenHelper.ValidationResult(false, "amazon_s3_bucket_objects(com.lorrizo.app.data.model.database.AmazonS3BucketObject).\n"
                  + " Expected:\n" + _infoAmazonS3BucketObjects + "\n"
                  + " Found:\n" + _existingAmazonS3BucketObjects);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6581a9832885ff3ea5f1c354c045a826");
    // The helper opens the file named in the config and runs the callback above on create, open
    // and upgrade.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observable queries on either table are refreshed through this tracker after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fcm","amazon_s3_bucket_objects");
  }

  @Override
  public void clearAllTables() {
    // The delete is not allowed on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both tables are emptied in one transaction, so either both clear or neither does.
      _db.execSQL("DELETE FROM `fcm`");
      _db.execSQL("DELETE FROM `amazon_s3_bucket_objects`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run even if a delete failed. VACUUM is skipped inside an
      // outer transaction, where SQLite would reject it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FcmDao getFcmDao() {
    if (_fcmDao != null) {
      return _fcmDao;
    } else {
      // The lock and second check stop two threads that both saw null from building two DAOs.
      synchronized(this) {
        if(_fcmDao == null) {
          _fcmDao = new FcmDao_Impl(this);
        }
        return _fcmDao;
      }
    }
  }

  @Override
  public AmazonS3BucketObjectDao getAmazonS3BucketObjectDao() {
    if (_amazonS3BucketObjectDao != null) {
      return _amazonS3BucketObjectDao;
    } else {
      synchronized(this) {
        if(_amazonS3BucketObjectDao == null) {
          _amazonS3BucketObjectDao = new AmazonS3BucketObjectDao_Impl(this);
        }
        return _amazonS3BucketObjectDao;
      }
    }
  }
}
