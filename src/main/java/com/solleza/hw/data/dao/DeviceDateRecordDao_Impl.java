/*
 * Stores and reads per-device date records in the device_date_record table through Room, on the
 * database passed to the constructor. Writes go through one insertion adapter or one of two shared
 * statements, and each write runs in its own transaction that commits only if the statement
 * finishes without throwing. Reads bind a pooled query, turn each cursor row into a
 * DeviceDateRecordBean, and then close the cursor and release the query in finally blocks. The
 * delete, the status update and the month query match dateStr with LIKE, so there the date
 * argument acts as a pattern. getRecordByDate instead compares dateStr for exact equality.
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

import com.solleza.hw.data.bean.DeviceDateRecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDateRecordDao_Impl implements DeviceDateRecordDao {
  // Database that every statement here runs on; each transaction begins and ends on it.
  private final RoomDatabase __db;

  // Writes whole DeviceDateRecordBean rows, binding the six columns in table order.
  private final EntityInsertionAdapter<DeviceDateRecordBean> __insertionAdapterOfDeviceDateRecordBean;

  // Reused DELETE statement; each call takes it with acquire and must give it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceRecord;

  // Reused UPDATE statement for the withData column, shared the same way as the delete statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceRecordStatus;

  // Builds the adapter and both shared statements once per DAO instance, all tied to the same
  // database.
  public DeviceDateRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDateRecordBean = new EntityInsertionAdapter<DeviceDateRecordBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a bean with id 0 is written without a given id; a
        // nonzero id is written as is, and on a uniqueness conflict OR REPLACE removes the
        // clashing row first.
        return "INSERT OR REPLACE INTO `device_date_record` (`id`,`devId`,`dateStr`,`withData`,`lastTime`,`dateType`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DeviceDateRecordBean value) {
        // Each nullable field below binds NULL explicitly, because unboxing a null Integer or Long
        // for bindLong would throw a NullPointerException.
        stmt.bindLong(1, value.getId());
        if (value.getDevId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevId());
        }
        if (value.getDateStr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateStr());
        }
        if (value.getWithData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getWithData());
        }
        if (value.getLastTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLastTime());
        }
        if (value.getDateType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateType());
        }
      }
    };
    this.__preparedStmtOfDeleteDeviceRecord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // devId must match exactly while dateStr uses LIKE, so a date containing % or _ deletes
        // every matching date of that device.
        final String _query = "DELETE FROM device_date_record where devId =? and dateStr like ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceRecordStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // dateType is not in the WHERE clause, so rows of every dateType whose dateStr matches are
        // updated.
        final String _query = "UPDATE device_date_record SET withData = ? WHERE devId =? and dateStr like ?";
        return _query;
      }
    };
  }

  // Inserts all given beans in one transaction, so if one insert throws, none of them is kept.
  @Override
  public void insertDeviceRecord(final DeviceDateRecordBean... bean) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceDateRecordBean.insert(bean);
      // Marking success before endTransaction is what makes it commit; if insert throws, this line
      // is skipped and the work rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the device's rows whose dateStr matches date as a LIKE pattern; mac and date go
  // through bindString and must not be null.
  @Override
  public void deleteDeviceRecord(final String mac, final String date) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before binding and given back in the outer finally, so it is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceRecord.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, mac);
    _argIndex = 2;
    _stmt.bindString(_argIndex, date);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement here lets the next delete reuse it.
      __preparedStmtOfDeleteDeviceRecord.release(_stmt);
    }
  }

  // Writes type into withData for the matching rows; nothing is returned, so a caller cannot tell
  // whether any row matched.
  @Override
  public void updateDeviceRecordStatus(final String mac, final String date, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceRecordStatus.acquire();
    int _argIndex = 1;
    // type takes placeholder 1 because withData = ? comes before the two WHERE placeholders in the
    // SQL.
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    _stmt.bindString(_argIndex, mac);
    _argIndex = 3;
    _stmt.bindString(_argIndex, date);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDeviceRecordStatus.release(_stmt);
    }
  }

  // Same transaction and insert path as insertDeviceRecord, taking a list instead of varargs.
  @Override
  public void insertDeviceRecordList(final ArrayList<DeviceDateRecordBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceDateRecordBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row of one dateType for a device whose dateStr matches date as a LIKE pattern;
  // the list is empty, not null, when nothing matches.
  @Override
  public List<DeviceDateRecordBean> getAllDayInMonth(final String mac, final String date,
      final int dateType) {
    final String _sql = "select * from device_date_record where  dateType=? and devId=? and dateStr like ?";
    // Pooled query sized for three arguments, released in the finally block after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateType);
    _argIndex = 2;
    _statement.bindString(_argIndex, mac);
    _argIndex = 3;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name from select *, so their order in the table does not matter, but
      // a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
      final int _cursorIndexOfWithData = CursorUtil.getColumnIndexOrThrow(_cursor, "withData");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfDateType = CursorUtil.getColumnIndexOrThrow(_cursor, "dateType");
      // getCount sizes the list to the number of matched rows up front.
      final List<DeviceDateRecordBean> _result = new ArrayList<DeviceDateRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceDateRecordBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        final String _tmpDateStr;
        if (_cursor.isNull(_cursorIndexOfDateStr)) {
          _tmpDateStr = null;
        } else {
          _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
        }
        final Integer _tmpWithData;
        if (_cursor.isNull(_cursorIndexOfWithData)) {
          _tmpWithData = null;
        } else {
          _tmpWithData = _cursor.getInt(_cursorIndexOfWithData);
        }
        final Long _tmpLastTime;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmpLastTime = null;
        } else {
          _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
        }
        final Integer _tmpDateType;
        if (_cursor.isNull(_cursorIndexOfDateType)) {
          _tmpDateType = null;
        } else {
          _tmpDateType = _cursor.getInt(_cursorIndexOfDateType);
        }
        // Values go to the constructor in table column order: id, devId, dateStr, withData,
        // lastTime, dateType.
        _item = new DeviceDateRecordBean(_tmpId,_tmpDevId,_tmpDateStr,_tmpWithData,_tmpLastTime,_tmpDateType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one record by exact dateStr, dateType and devId, or returns null; with no ORDER BY,
  // limit 1 keeps whichever matching row SQLite yields first.
  @Override
  public DeviceDateRecordBean getRecordByDate(final String date, final String mac,
      final int dateType) {
    final String _sql = "select * from device_date_record where dateStr=? and dateType=? and devId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The bind order differs from getAllDayInMonth: date comes first here, then dateType, then
    // mac, following this SQL.
    _statement.bindString(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateType);
    _argIndex = 3;
    _statement.bindString(_argIndex, mac);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
      final int _cursorIndexOfWithData = CursorUtil.getColumnIndexOrThrow(_cursor, "withData");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfDateType = CursorUtil.getColumnIndexOrThrow(_cursor, "dateType");
      final DeviceDateRecordBean _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        final String _tmpDateStr;
        if (_cursor.isNull(_cursorIndexOfDateStr)) {
          _tmpDateStr = null;
        } else {
          _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
        }
        final Integer _tmpWithData;
        if (_cursor.isNull(_cursorIndexOfWithData)) {
          _tmpWithData = null;
        } else {
          _tmpWithData = _cursor.getInt(_cursorIndexOfWithData);
        }
        final Long _tmpLastTime;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmpLastTime = null;
        } else {
          _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
        }
        final Integer _tmpDateType;
        if (_cursor.isNull(_cursorIndexOfDateType)) {
          _tmpDateType = null;
        } else {
          _tmpDateType = _cursor.getInt(_cursorIndexOfDateType);
        }
        _result = new DeviceDateRecordBean(_tmpId,_tmpDevId,_tmpDateStr,_tmpWithData,_tmpLastTime,_tmpDateType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, since every column is bound and read with plain string and number calls.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
