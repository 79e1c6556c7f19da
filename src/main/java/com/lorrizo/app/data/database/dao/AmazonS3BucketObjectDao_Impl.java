/*
 * Implements the bucket object DAO on a Room database, with each row holding a single `url`
 * column. The constructor builds three reusable statement helpers on the shared database: an
 * insert, a delete matched by url, and a delete of the whole table. Each write wraps its helper
 * call in a transaction that commits only when it completes without throwing. getAll maps a query
 * cursor back into objects.
 */
package com.lorrizo.app.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorrizo.app.data.model.database.AmazonS3BucketObject;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmazonS3BucketObjectDao_Impl implements AmazonS3BucketObjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AmazonS3BucketObject> __insertionAdapterOfAmazonS3BucketObject;

  private final EntityDeletionOrUpdateAdapter<AmazonS3BucketObject> __deletionAdapterOfAmazonS3BucketObject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AmazonS3BucketObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting an object whose url matches an existing row replaces that
    // row instead of failing.
    this.__insertionAdapterOfAmazonS3BucketObject = new EntityInsertionAdapter<AmazonS3BucketObject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `amazon_s3_bucket_objects` (`url`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmazonS3BucketObject value) {
        // A null url is bound as SQL NULL rather than passed to bindString.
        if (value.getBucketObjectUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBucketObjectUrl());
        }
      }
    };
    // Rows are matched only by url; a null url binds NULL, and `url = NULL` matches no row in SQL,
    // so nothing is deleted.
    this.__deletionAdapterOfAmazonS3BucketObject = new EntityDeletionOrUpdateAdapter<AmazonS3BucketObject>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `amazon_s3_bucket_objects` WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmazonS3BucketObject value) {
        if (value.getBucketObjectUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBucketObjectUrl());
        }
      }
    };
    // One compiled statement is kept and handed out through acquire and release instead of being
    // recompiled on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM amazon_s3_bucket_objects";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AmazonS3BucketObject amazonS3BucketObject) {
    // Room throws here when the call is made inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAmazonS3BucketObject.insert(amazonS3BucketObject);
      // Marking success before endTransaction commits; if insert throws, endTransaction runs
      // without it and the write rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<AmazonS3BucketObject> amazonS3BucketObjectList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure on any element rolls back every
      // insert in the call.
      __insertionAdapterOfAmazonS3BucketObject.insert(amazonS3BucketObjectList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AmazonS3BucketObject amazonS3BucketObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAmazonS3BucketObject.handle(amazonS3BucketObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<AmazonS3BucketObject> amazonS3BucketObjectList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its url, all inside this single transaction.
      __deletionAdapterOfAmazonS3BucketObject.handleMultiple(amazonS3BucketObjectList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, in the
    // finally block, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AmazonS3BucketObject> getAll() {
    final String _sql = "SELECT * FROM amazon_s3_bucket_objects";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result has no `url` column, instead of reading from an invalid index.
      final int _cursorIndexOfBucketObjectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Presizes the list to the row count; an empty table yields an empty list.
      final List<AmazonS3BucketObject> _result = new ArrayList<AmazonS3BucketObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AmazonS3BucketObject _item;
        final String _tmpBucketObjectUrl;
        // A NULL url in the row comes back as null here.
        _tmpBucketObjectUrl = _cursor.getString(_cursorIndexOfBucketObjectUrl);
        _item = new AmazonS3BucketObject(_tmpBucketObjectUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query returns both resources, whether mapping
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
