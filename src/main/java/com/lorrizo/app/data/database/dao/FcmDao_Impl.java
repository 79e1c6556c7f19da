/*
 * Reads and writes the fcm message table for the app, mostly through RxJava types. Writes are
 * Completables built lazily: nothing touches the database until subscription, and each
 * subscription runs the statement again in its own transaction. Fixed UPDATE and DELETE statements
 * are compiled once and shared via acquire and release. Statements with a variable IN list are
 * compiled on every call. Flowable queries re-run whenever the fcm table changes, and getAll emits
 * once; all list reads map rows through one shared cursor helper. Only insert runs synchronously
 * on the caller's thread.
 */
package com.lorrizo.app.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorrizo.app.data.model.database.Fcm;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FcmDao_Impl implements FcmDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Fcm> __insertionAdapterOfFcm;

  // Each shared statement is compiled once and reused. acquire hands out the cached statement, and
  // release returns it for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfHideOnPicture;

  private final SharedSQLiteStatement __preparedStmtOfHideOnAllAlbumPictures;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNeedless;

  public FcmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFcm = new EntityInsertionAdapter<Fcm>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so SQLite generates the row id.
        return "INSERT OR ABORT INTO `fcm` (`id`,`message`,`category`,`type`,`album_id`,`picture_id`,`show`,`important`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fcm value) {
        // An id of 0 is bound as-is; the insert's nullif then turns it into NULL, so SQLite picks
        // the id.
        stmt.bindLong(1, value.getId());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getCategory());
        stmt.bindLong(4, value.getType());
        if (value.getAlbumId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlbumId());
        }
        if (value.getPictureId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPictureId());
        }
        // Booleans are stored as 1 and 0, and __queryFcmList reads any nonzero value back as true.
        final int _tmp = value.isShow() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.isImportant() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__preparedStmtOfHideOnPicture = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fcm SET show = 0 WHERE picture_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfHideOnAllAlbumPictures = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fcm SET show = 0 WHERE album_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fcm";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNeedless = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fcm WHERE show = 0";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Fcm fcm) {
    // The call runs at once on the caller's thread; the assert rejects use from within a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id is returned. Because of INSERT OR ABORT, a row with an existing nonzero id
      // aborts and throws instead of replacing.
      long _result = __insertionAdapterOfFcm.insertAndReturnId(fcm);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable hideOnPicture(final String pictureId) {
    // The Callable runs only when the Completable is subscribed, and runs again on each new
    // subscription.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfHideOnPicture.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and "picture_id = NULL" matches no row in SQL, so nothing is
        // hidden.
        if (pictureId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pictureId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The statement is released in finally, even if the update throws, so the shared
          // instance isn't held.
          __preparedStmtOfHideOnPicture.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable hideOnAllAlbumPictures(final String albumId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfHideOnAllAlbumPictures.acquire();
        int _argIndex = 1;
        if (albumId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, albumId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfHideOnAllAlbumPictures.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable hideAllByCategory(final int... categories) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE fcm SET show = 0 WHERE category IN (");
        final int _inputSize = categories.length;
        // One placeholder is added per category. For example, {1, 3} gives "IN (?,?)" with 1 and 3
        // bound at positions 1 and 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL varies with the number of categories, so this statement is compiled per run
        // rather than shared.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (int _item : categories) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable hideRequestByCategory(final String requestId, final int... categories) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A request row stores the album id of the request, so that is what the id is matched on.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE fcm SET show = 0 WHERE album_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND category IN (");
        final int _inputSize = categories.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (requestId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, requestId);
        }
        // The album id takes position 1, so the category values start at position 2.
        _argIndex = 2;
        for (int _item : categories) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteNeedless() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNeedless.acquire();
        __db.beginTransaction();
        try {
          // This deletes every row already hidden (show = 0). Rows still shown are kept.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNeedless.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<Integer> getCountByCategory(final int... categories) {
    // The SQL and its bindings are fixed when the method is called; later emissions reuse the same
    // bound statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM fcm WHERE show = 1 AND category IN (");
    final int _inputSize = categories.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : categories) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // RxRoom re-runs the Callable each time the tracker reports a write to fcm and emits the new
    // count.
    return RxRoom.createFlowable(__db, false, new String[]{"fcm"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so the null branch is reached only for an empty
          // cursor.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every emission, so it is returned to the pool only when the
        // Callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Fcm>> getAllOnPictureForAlbum(final String albumId) {
    final String _sql = "SELECT * FROM fcm WHERE show = 1 AND picture_id IS NOT NULL AND album_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null albumId binds NULL, and "album_id = NULL" never matches, so the list is empty.
    if (albumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"fcm"}, new Callable<List<Fcm>>() {
      @Override
      public List<Fcm> call() throws Exception {
        return __queryFcmList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Fcm>> getAll() {
    final String _sql = "SELECT * FROM fcm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the query once per subscription and doesn't watch the table.
    return RxRoom.createSingle(new Callable<List<Fcm>>() {
      @Override
      public List<Fcm> call() throws Exception {
        return __queryFcmList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Fcm>> getAllOnPicture() {
    final String _sql = "SELECT * FROM fcm WHERE show = 1 AND picture_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"fcm"}, new Callable<List<Fcm>>() {
      @Override
      public List<Fcm> call() throws Exception {
        return __queryFcmList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> getOnNewsCount() {
    // The news badge counts what the news screen hides on opening: news and says-hi messages.
    final String _sql = "SELECT COUNT(*) FROM fcm WHERE show = 1 AND category IN (0, 2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"fcm"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Used by all three list queries. Column indexes are looked up by name once, before the loop.
  // NULL text columns come back as null Strings.
  private List<Fcm> __queryFcmList(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "important");
      // The list is presized to the cursor's row count.
      final List<Fcm> _result = new ArrayList<Fcm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fcm _item;
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAlbumId;
        _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        final String _tmpPictureId;
        _tmpPictureId = _cursor.getString(_cursorIndexOfPictureId);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        final boolean _tmpImportant;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImportant);
        _tmpImportant = _tmp_1 != 0;
        // The constructor takes no id, so the stored id is set afterwards; without that, every
        // loaded row would keep the constructor's default id.
        _item = new Fcm(_tmpMessage,_tmpCategory,_tmpType,_tmpAlbumId,_tmpPictureId,_tmpShow,_tmpImportant);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
