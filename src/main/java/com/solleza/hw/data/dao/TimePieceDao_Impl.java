/*
 * Stores and reads TimePieceBean rows in device_time_piece, which are looked up by a device id
 * together with a date string. insertTimePieceList writes a whole list in one transaction through
 * the insert adapter. getAllPieceByDay returns every row for one device and date as new beans, and
 * deleteTimePieceByDate removes exactly that set. Deleting a day and then inserting it again takes
 * two separate transactions, so a reader in between can see that day empty.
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

import com.solleza.hw.data.bean.TimePieceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the `device_time_piece` table (recorded time slices of a camera,
 * by device and day). Every write runs inside its own transaction and every read releases its
 * cursor and statement in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimePieceDao_Impl implements TimePieceDao {
  // Shared database handle on which each method opens and closes its own transaction.
  private final RoomDatabase __db;

  // One compiled insert, reused for every element of the list passed to insertTimePieceList.
  private final EntityInsertionAdapter<TimePieceBean> __insertionAdapterOfTimePieceBean;

  // Compiled once and reused; both placeholders are bound anew on each call, so no value carries
  // over from an earlier call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimePieceByDate;

  public TimePieceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimePieceBean = new EntityInsertionAdapter<TimePieceBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With nullif(?, 0), a id of 0 is bound as NULL, so SQLite assigns a new rowid. Any
        // other value replaces the row that has that key.
        return "INSERT OR REPLACE INTO `device_time_piece` (`id`,`devId`,`startTime`,`endTime`,`playTime`,`prefix`,`dateStr`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TimePieceBean entity) {
        // A list that mixes ids 0 and 12 inserts a new row for the first element and overwrites
        // row 12 with the second.
        statement.bindLong(1, entity.getId());
        if (entity.getDevId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDevId());
        }
        // The four numeric fields are boxed Integers, so a missing value is written as NULL rather
        // than 0 and is read back as null.
        if (entity.getStartTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEndTime());
        }
        if (entity.getPlayTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlayTime());
        }
        if (entity.getPrefix() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPrefix());
        }
        if (entity.getDateStr() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateStr());
        }
      }
    };
    this.__preparedStmtOfDeleteTimePieceByDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM device_time_piece where devId =? and dateStr = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTimePieceList(final List<TimePieceBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn inside this one transaction, so if one fails
      // the rollback also undoes the elements before it; an empty list commits with no change.
      __insertionAdapterOfTimePieceBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TimePieceBean> getAllPieceByDay(final String devId, final String dateStr) {
    // There is no order by, so the rows come back in whatever order SQLite scans them and callers
    // get no guaranteed order.
    final String _sql = "select * FROM device_time_piece where devId =?  and dateStr= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, devId);
    _argIndex = 2;
    _statement.bindString(_argIndex, dateStr);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
      // Presized to the row count; with no match the loop never runs and an empty list, not null,
      // is returned.
      final List<TimePieceBean> _result = new ArrayList<TimePieceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimePieceBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        final Integer _tmpStartTime;
        // isNull is checked first, so a NULL column becomes a null Integer in the bean.
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        }
        final Integer _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getInt(_cursorIndexOfEndTime);
        }
        final Integer _tmpPlayTime;
        if (_cursor.isNull(_cursorIndexOfPlayTime)) {
          _tmpPlayTime = null;
        } else {
          _tmpPlayTime = _cursor.getInt(_cursorIndexOfPlayTime);
        }
        final Integer _tmpPrefix;
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _tmpPrefix = null;
        } else {
          _tmpPrefix = _cursor.getInt(_cursorIndexOfPrefix);
        }
        final String _tmpDateStr;
        if (_cursor.isNull(_cursorIndexOfDateStr)) {
          _tmpDateStr = null;
        } else {
          _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
        }
        // Unlike the other beans, TimePieceBean is filled through its seven-argument constructor,
        // in the order of the table's columns.
        _item = new TimePieceBean(_tmpId,_tmpDevId,_tmpStartTime,_tmpEndTime,_tmpPlayTime,_tmpPrefix,_tmpDateStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTimePieceByDate(final String devId, final String dateStr) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and goes back to its slot in the outer
    // finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimePieceByDate.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, devId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, dateStr);
    try {
      __db.beginTransaction();
      try {
        // Deletes only rows that match both device and date, so other days of the same device
        // remain.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTimePieceByDate.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because Integer, long and String columns map directly without converters.
    return Collections.emptyList();
  }
}
