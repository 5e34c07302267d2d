/*
 * Stores and reads UserHomeBean rows in the user_home table of a Room database. The constructor
 * builds an insert-or-replace adapter, an update adapter matched on homeId, and three reusable
 * statements, all tied to the same database. Each write method first runs Room's
 * suspending-transaction check, then does its work inside a transaction that is ended in a finally
 * block, so a failed write leaves nothing committed. Reads turn cursor rows back into beans: the
 * Java booleans admin and isSelect are stored as 1 or 0, and null strings are stored as NULL. The
 * two select lookups return the matching row with the lowest homeId.
 */
package com.solleza.hw.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solleza.hw.data.bean.UserHomeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserHomeDao_Impl implements UserHomeDao {
  // The database that every adapter and statement below is bound to; all transactions are opened
  // and ended on it.
  private final RoomDatabase __db;

  // Shared by insertHome, insertOrReplaceUsers and insertHomeList, so the three behave the same: a
  // conflicting row is replaced, not rejected.
  private final EntityInsertionAdapter<UserHomeBean> __insertionAdapterOfUserHomeBean;

  // Used by upDateHome to rewrite whole rows, matching each one by its homeId.
  private final EntityDeletionOrUpdateAdapter<UserHomeBean> __updateAdapterOfUserHomeBean;

  // Each of these three statements is acquired before use and released in a finally block, so the
  // same compiled statement can be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpDateUserHomeSelectHomeId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only builds the adapter and statement objects here; no SQL runs until a DAO method is called.
  public UserHomeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserHomeBean = new EntityInsertionAdapter<UserHomeBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 12 used in bind below; adding or
        // moving a column means changing both together.
        return "INSERT OR REPLACE INTO `user_home` (`homeId`,`name`,`geoName`,`admin`,`inviteName`,`isSelect`,`roomCount`,`deviceCount`,`lon`,`lat`,`role`,`homeStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserHomeBean entity) {
        // Fills the twelve placeholders from the bean: strings go in as NULL when missing,
        // booleans as 1 or 0, and lon and lat as doubles.
        statement.bindLong(1, entity.getHomeId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getGeoName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGeoName());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // treat any nonzero value as true.
        _tmp = entity.getAdmin() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getInviteName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getInviteName());
        }
        final int _tmp_1;
        _tmp_1 = entity.isSelect() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getRoomCount());
        statement.bindLong(8, entity.getDeviceCount());
        statement.bindDouble(9, entity.getLon());
        statement.bindDouble(10, entity.getLat());
        statement.bindLong(11, entity.getRole());
        statement.bindLong(12, entity.getHomeStatus());
      }
    };
    this.__updateAdapterOfUserHomeBean = new EntityDeletionOrUpdateAdapter<UserHomeBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets every column, including homeId, from the same bean that supplies the WHERE value.
        return "UPDATE OR REPLACE `user_home` SET `homeId` = ?,`name` = ?,`geoName` = ?,`admin` = ?,`inviteName` = ?,`isSelect` = ?,`roomCount` = ?,`deviceCount` = ?,`lon` = ?,`lat` = ?,`role` = ?,`homeStatus` = ? WHERE `homeId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserHomeBean entity) {
        statement.bindLong(1, entity.getHomeId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getGeoName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGeoName());
        }
        final int _tmp;
        _tmp = entity.getAdmin() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getInviteName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getInviteName());
        }
        final int _tmp_1;
        _tmp_1 = entity.isSelect() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getRoomCount());
        statement.bindLong(8, entity.getDeviceCount());
        statement.bindDouble(9, entity.getLon());
        statement.bindDouble(10, entity.getLat());
        statement.bindLong(11, entity.getRole());
        statement.bindLong(12, entity.getHomeStatus());
        // Placeholder 13 is the WHERE homeId, bound to the same value as placeholder 1, so an
        // update finds the row by its current id and never moves it to a different id.
        statement.bindLong(13, entity.getHomeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_home";
        return _query;
      }
    };
    this.__preparedStmtOfUpDateUserHomeSelectHomeId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes the flag only on the row with that homeId; other rows keep their isSelect value,
        // so this call alone does not make the row the only selected one.
        final String _query = "update user_home set isSelect=? where homeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_home where homeId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertHome(final UserHomeBean... homeBean) {
    // Runs Room's check against use inside a suspending transaction before this blocking write
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given beans are written in one transaction; if any insert throws, the success flag is
      // never set and endTransaction rolls back every row from this call.
      __insertionAdapterOfUserHomeBean.insert(homeBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplaceUsers(final UserHomeBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserHomeBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long homeId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the try block, and the statement is released in the outer finally, so
    // it goes back for reuse even if the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, homeId);
    try {
      __db.beginTransaction();
      try {
        // If no row has this homeId, zero rows are deleted and no error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void insertHomeList(final ArrayList<UserHomeBean> homeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserHomeBean.insert(homeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upDateHome(final UserHomeBean... homeBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each bean in turn by its homeId; a bean whose homeId has no row changes nothing
      // and causes no error.
      __updateAdapterOfUserHomeBean.handleMultiple(homeBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Empties the whole user_home table in one transaction.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void upDateUserHomeSelectHomeId(final boolean select, final long homeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpDateUserHomeSelectHomeId.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is converted to 1 or 0 to match how isSelect is stored, so select=true changes the
    // stored value to 1.
    _tmp = select ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, homeId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpDateUserHomeSelectHomeId.release(_stmt);
    }
  }

  @Override
  public List<UserHomeBean> queryAllHome() {
    // Lists every column explicitly, in a fixed order, and the loop below reads them by position 0
    // to 11, so this order and those indexes must stay in step. Rows come back sorted by ascending
    // homeId.
    final String _sql = "select `user_home`.`homeId` AS `homeId`, `user_home`.`name` AS `name`, `user_home`.`geoName` AS `geoName`, `user_home`.`admin` AS `admin`, `user_home`.`inviteName` AS `inviteName`, `user_home`.`isSelect` AS `isSelect`, `user_home`.`roomCount` AS `roomCount`, `user_home`.`deviceCount` AS `deviceCount`, `user_home`.`lon` AS `lon`, `user_home`.`lat` AS `lat`, `user_home`.`role` AS `role`, `user_home`.`homeStatus` AS `homeStatus`  from user_home order by homeId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<UserHomeBean> _result = new ArrayList<UserHomeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserHomeBean _item;
        final long _tmpHomeId;
        _tmpHomeId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpGeoName;
        if (_cursor.isNull(2)) {
          _tmpGeoName = null;
        } else {
          _tmpGeoName = _cursor.getString(2);
        }
        final boolean _tmpAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        // Any nonzero stored value reads as true, for example 1 gives admin = true and 0 gives
        // false.
        _tmpAdmin = _tmp != 0;
        final String _tmpInviteName;
        if (_cursor.isNull(4)) {
          _tmpInviteName = null;
        } else {
          _tmpInviteName = _cursor.getString(4);
        }
        final boolean _tmpIsSelect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(5);
        _tmpIsSelect = _tmp_1 != 0;
        final int _tmpRoomCount;
        _tmpRoomCount = _cursor.getInt(6);
        final int _tmpDeviceCount;
        _tmpDeviceCount = _cursor.getInt(7);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(8);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(9);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(10);
        final int _tmpHomeStatus;
        _tmpHomeStatus = _cursor.getInt(11);
        // The constructor arguments follow the same field order as the columns read above.
        _item = new UserHomeBean(_tmpHomeId,_tmpName,_tmpGeoName,_tmpAdmin,_tmpInviteName,_tmpIsSelect,_tmpRoomCount,_tmpDeviceCount,_tmpLon,_tmpLat,_tmpRole,_tmpHomeStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, so both are freed even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserHomeBean getHomeBeanBySelect(final boolean select) {
    // Ordering by homeId with limit 1 picks the lowest matching id: if homes 3 and 7 both have
    // isSelect = 1, home 3 is returned.
    final String _sql = "select * from user_home where isSelect=? order by homeId limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = select ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the query uses select *, column positions are looked up by name rather than
      // assumed; a missing column throws at this point.
      final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGeoName = CursorUtil.getColumnIndexOrThrow(_cursor, "geoName");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
      final int _cursorIndexOfInviteName = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteName");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCount");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfHomeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "homeStatus");
      final UserHomeBean _result;
      // The query returns at most one row, so only the first row is read; when no row matches, the
      // method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpHomeId;
        _tmpHomeId = _cursor.getLong(_cursorIndexOfHomeId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpGeoName;
        if (_cursor.isNull(_cursorIndexOfGeoName)) {
          _tmpGeoName = null;
        } else {
          _tmpGeoName = _cursor.getString(_cursorIndexOfGeoName);
        }
        final boolean _tmpAdmin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAdmin);
        _tmpAdmin = _tmp_1 != 0;
        final String _tmpInviteName;
        if (_cursor.isNull(_cursorIndexOfInviteName)) {
          _tmpInviteName = null;
        } else {
          _tmpInviteName = _cursor.getString(_cursorIndexOfInviteName);
        }
        final boolean _tmpIsSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp_2 != 0;
        final int _tmpRoomCount;
        _tmpRoomCount = _cursor.getInt(_cursorIndexOfRoomCount);
        final int _tmpDeviceCount;
        _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        final int _tmpHomeStatus;
        _tmpHomeStatus = _cursor.getInt(_cursorIndexOfHomeStatus);
        _result = new UserHomeBean(_tmpHomeId,_tmpName,_tmpGeoName,_tmpAdmin,_tmpInviteName,_tmpIsSelect,_tmpRoomCount,_tmpDeviceCount,_tmpLon,_tmpLat,_tmpRole,_tmpHomeStatus);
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
  public long getHomeIdBySelect(final boolean select) {
    // Reads only the homeId column, using the same lowest-id rule as getHomeBeanBySelect.
    final String _sql = "select homeId  from user_home where isSelect=? order by homeId limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = select ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // With no matching row the result is 0, so callers cannot tell a missing row apart from a
        // stored homeId of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
