/*
 * Stores Wi-Fi credentials by SSID in Room and reads one back. The constructor builds one
 * insertion adapter on the given database, and insertWifiInfo passes each bean to it. getWifiInfo
 * runs a parameterized query and maps the first matching row into a bean, or returns null. Both
 * methods use the same RoomDatabase and call assertNotSuspendingTransaction before touching it.
 */
package com.solleza.hw.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solleza.hw.data.bean.WifiInfoQrBean;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the `wifi_info_qr` table (Wi-Fi passwords entered for pairing, by
 * SSID). Every write runs inside its own transaction and every read releases its cursor and
 * statement in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WifiInfoQrDao_Impl implements WifiInfoQrDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WifiInfoQrBean> __insertionAdapterOfWifiInfoQrBean;

  public WifiInfoQrDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiInfoQrBean = new EntityInsertionAdapter<WifiInfoQrBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With nullif(?, 0), a id of 0 is bound as NULL, so SQLite assigns a new rowid. Any
        // other value replaces the row that has that key.
        return "INSERT OR REPLACE INTO `wifi_info_qr` (`id`,`ssid`,`password`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WifiInfoQrBean entity) {
        // Indexes 1 to 3 follow the column order in createQuery; a null SSID or password is bound
        // as SQL NULL instead of going to bindString.
        statement.bindLong(1, entity.getId());
        if (entity.getSsid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSsid());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPassword());
        }
      }
    };
  }

  @Override
  public void insertWifiInfo(final WifiInfoQrBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWifiInfoQrBean.insert(bean);
      // Without this mark, endTransaction rolls the insert back, so an exception thrown by insert
      // leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WifiInfoQrBean getWifiInfo(final String ssid) {
    // SSIDs need not be unique here: with rows 4 and 9 both for "Home", ordering by id and
    // limiting to 1 returns row 4.
    final String _sql = "select * from wifi_info_qr where ssid=? order by id limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ssid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not rely on the column order of select
      // *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final WifiInfoQrBean _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSsid;
        if (_cursor.isNull(_cursorIndexOfSsid)) {
          _tmpSsid = null;
        } else {
          _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result = new WifiInfoQrBean(_tmpId,_tmpSsid,_tmpPassword);
      } else {
        // No matching row gives null, so callers must check for null before reading the password.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Release hands the query object back to Room's shared pool, so it must not be used after
      // this.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since each column maps directly to a long or a String.
    return Collections.emptyList();
  }
}
