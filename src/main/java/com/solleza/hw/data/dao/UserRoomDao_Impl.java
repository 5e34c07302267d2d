/*
 * Stores and reads room rows in the `user_room` SQLite table through Room. The constructor builds
 * two statement helpers, one for upsert inserts and one for clearing the table, and keeps them for
 * the life of the DAO. Writes go through these helpers, while each read builds a fresh query, maps
 * cursor columns back into `UserRoomBean` objects and returns them.
 */
package com.solleza.hw.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solleza.hw.data.bean.UserRoomBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the `user_room` table (the rooms of the current home). Every write
 * runs inside its own transaction and every read releases its cursor and statement in a finally
 * block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserRoomDao_Impl implements UserRoomDao {
  private final RoomDatabase __db;

  // Holds the reusable insert statement; entity fields are bound to it in the same column order
  // its SQL lists.
  private final EntityInsertionAdapter<UserRoomBean> __insertionAdapterOfUserRoomBean;

  // Holds a single delete statement that is borrowed with `acquire` and must be handed back with
  // `release`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserRoomDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRoomBean = new EntityInsertionAdapter<UserRoomBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key overwrites the stored
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `user_room` (`roomId`,`name`,`displayOrder`,`background`,`sel`,`homeId`,`devCount`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserRoomBean entity) {
        // Placeholder indices start at 1 and follow the column list in `createQuery`, so
        // reordering either one means updating the other.
        statement.bindLong(1, entity.getRoomId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getDisplayOrder());
        if (entity.getBackground() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBackground());
        }
        // SQLite has no boolean type, so `sel` is stored as 1 for true and 0 for false.
        final int _tmp = entity.getSel() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getHomeId());
        statement.bindLong(7, entity.getDevCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_room";
        return _query;
      }
    };
  }

  @Override
  public void insertRoomList(final ArrayList<UserRoomBean> bean) {
    // Rejects calls made while a coroutine-based transaction is suspended on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any row throws,
      // `setTransactionSuccessful` is skipped and `endTransaction` rolls back every row. An empty
      // list commits nothing.
      __insertionAdapterOfUserRoomBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserRoomBean> queryAllRoom() {
    // Rows come back in ascending roomId order, and `*` relies on the table holding the seven
    // columns looked up below.
    final String _sql = "select *  from user_room order by roomId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once before the loop, and a missing column throws instead of
      // reading the wrong slot.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfSel = CursorUtil.getColumnIndexOrThrow(_cursor, "sel");
      final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
      final int _cursorIndexOfDevCount = CursorUtil.getColumnIndexOrThrow(_cursor, "devCount");
      // The list is sized from the row count so adding rows does not grow it.
      final List<UserRoomBean> _result = new ArrayList<UserRoomBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserRoomBean _item;
        final long _tmpRoomId;
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final boolean _tmpSel;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSel);
        // Any non-zero stored value reads as true, so 1 becomes true and 0 becomes false.
        _tmpSel = _tmp != 0;
        final long _tmpHomeId;
        _tmpHomeId = _cursor.getLong(_cursorIndexOfHomeId);
        final int _tmpDevCount;
        _tmpDevCount = _cursor.getInt(_cursorIndexOfDevCount);
        _item = new UserRoomBean(_tmpRoomId,_tmpName,_tmpDisplayOrder,_tmpBackground,_tmpSel,_tmpHomeId,_tmpDevCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object so it can be reused; it must not be touched after this.
      _statement.release();
    }
  }

  @Override
  public String getRoomName(final long id) {
    // Binds `id` to the single placeholder and reads column 0 of the first matching row only. It
    // returns null both when no row matches and when that row's name is NULL, so callers cannot
    // tell the two cases apart.
    final String _sql = "select name from user_room where homeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed before the transaction and released in the outer finally,
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity has no custom type converters; the boolean column is mapped inline.
    return Collections.emptyList();
  }
}
