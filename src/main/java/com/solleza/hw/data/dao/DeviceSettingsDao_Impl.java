/*
 * Keeps per-device settings as name and value rows in device_settings, with the mute flag handled
 * through its own statement and query. updateMuteSettings does a single insert-or-replace whose id
 * comes from the device's earliest mute row. queryMuteSetting reads that same earliest row back as
 * a boolean. Other settings are written whole through the insertion adapter. They are read back
 * either as a device's newest row or as its earliest row with a given name. Each write runs in its
 * own transaction, and each read closes its cursor and releases its pooled query in a finally
 * block.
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

import com.solleza.hw.data.bean.DeviceSettingsBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceSettingsDao_Impl implements DeviceSettingsDao {
  // Database that all statements here run on.
  private final RoomDatabase __db;

  // Writes a whole DeviceSettingsBean; through nullif an id of 0 is sent as NULL rather than as a
  // key.
  private final EntityInsertionAdapter<DeviceSettingsBean> __insertionAdapterOfDeviceSettingsBean;

  // Shared statement for the mute write, acquired and released on each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMuteSettings;

  public DeviceSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceSettingsBean = new EntityInsertionAdapter<DeviceSettingsBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a uniqueness conflict OR REPLACE deletes the clashing row before inserting this one.
        return "INSERT OR REPLACE INTO `device_settings` (`id`,`devId`,`settingName`,`settingValue`,`valueType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DeviceSettingsBean value) {
        // The string fields below bind NULL explicitly when unset, since bindString does not
        // accept null.
        stmt.bindLong(1, value.getId());
        if (value.getDevId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevId());
        }
        if (value.getSettingName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSettingName());
        }
        if (value.getSettingValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSettingValue());
        }
        if (value.getValueType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValueType());
        }
      }
    };
    // When the device has no mute row yet, the subquery yields NULL, and the insert then adds a
    // new row.
    this.__preparedStmtOfUpdateMuteSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row keeps its id when the device has one already, so each device holds one mute row.
        final String _query = "insert or replace into device_settings (id, devId, settingName, settingValue, valueType) values ((select id from device_settings where devId = ? and settingName = 'mute' order by id limit 1), ?, 'mute', ?, 'int')";
        return _query;
      }
    };
  }

  // Writes isMute into the device's mute row and returns what executeInsert reports for the row,
  // -1 if the insert failed.
  @Override
  public long updateMuteSettings(final int isMute, final String devId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMuteSettings.acquire();
    int _argIndex = 1;
    // devId binds twice: placeholder 1 sits in the id subquery and placeholder 2 fills the devId
    // column of the written row.
    _stmt.bindString(_argIndex, devId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, devId);
    _argIndex = 3;
    // isMute goes into settingValue as a number, and queryMuteSetting reads it back with getInt,
    // so 1 reads as true and 0 as false.
    _stmt.bindLong(_argIndex, isMute);
    try {
      __db.beginTransaction();
      try {
        // The insert and its commit happen in one transaction; the statement is still released if
        // this throws.
        final long _result = _stmt.executeInsert();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMuteSettings.release(_stmt);
    }
  }

  // Reads the device's earliest mute row; with no row the result is false, the same as an unmuted
  // device.
  @Override
  public boolean queryMuteSetting(final String devId) {
    final String _sql = "select settingValue from device_settings where devId = ? and settingName = 'mute' order by id limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, devId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is settingValue, the only selected column; any nonzero number reads as muted.
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes one DeviceSettingsBean in a transaction that rolls back if the insert throws.
  @Override
  public void insertUserDistrict(final DeviceSettingsBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceSettingsBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to insertUserDistrict, so both methods share one write path.
  @Override
  public void insertDeviceSettings(final DeviceSettingsBean bean) {
    insertUserDistrict(bean);
  }

  // Returns the device's row with the highest id, whatever its settingName, or null when the
  // device has none.
  @Override
  public DeviceSettingsBean getDeviceSettingsByDeviceId(final String deviceId) {
    final String _sql = "select * from device_settings where devId = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, deviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Each column index is looked up by name as the bean is built; a column missing from the
      // result throws before the bean exists.
      return new DeviceSettingsBean(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "devId")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "settingName")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "settingValue")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "valueType")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the device's setting with the given name and the lowest id, or null; unlike
  // getDeviceSettingsByDeviceId, it filters on the name and takes the oldest row.
  @Override
  public DeviceSettingsBean queryDeviceSettings(final String mac, final String name) {
    final String _sql = "select *  from device_settings where devId =? and settingName = ? order by id limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, mac);
    _argIndex = 2;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfSettingName = CursorUtil.getColumnIndexOrThrow(_cursor, "settingName");
      final int _cursorIndexOfSettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "settingValue");
      final int _cursorIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
      final DeviceSettingsBean _result;
      // An empty cursor leaves _result null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        final String _tmpSettingName;
        if (_cursor.isNull(_cursorIndexOfSettingName)) {
          _tmpSettingName = null;
        } else {
          _tmpSettingName = _cursor.getString(_cursorIndexOfSettingName);
        }
        final String _tmpSettingValue;
        if (_cursor.isNull(_cursorIndexOfSettingValue)) {
          _tmpSettingValue = null;
        } else {
          _tmpSettingValue = _cursor.getString(_cursorIndexOfSettingValue);
        }
        final String _tmpValueType;
        if (_cursor.isNull(_cursorIndexOfValueType)) {
          _tmpValueType = null;
        } else {
          _tmpValueType = _cursor.getString(_cursorIndexOfValueType);
        }
        _result = new DeviceSettingsBean(_tmpId,_tmpDevId,_tmpSettingName,_tmpSettingValue,_tmpValueType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because every column maps to a string or number without a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
