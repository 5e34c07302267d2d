/*
 * Maps RegisterInfoBean objects to and from rows of register_info through one RoomDatabase handle
 * that every method shares. addUserInfo binds a bean's eight fields into an INSERT OR REPLACE that
 * the constructor prepares. queryUserInfo and queryUserInfoById each run a one-row select and
 * rebuild a bean through setters, returning null when nothing matches. deleteAll empties the table
 * through a reusable shared statement. The constructor must finish before any method runs, because
 * it builds the insert adapter and the delete statement those methods use.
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

import com.solleza.hw.data.bean.RegisterInfoBean;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the `register_info` table (accounts created on this phone). Every
 * write runs inside its own transaction and every read releases its cursor and statement in a
 * finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RegisterInfoDao_Impl implements RegisterInfoDao {
  // Database handle shared by the adapter, the shared statement and every query; each transaction
  // below opens and closes on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every addUserInfo call, so the insert SQL is
  // compiled for reuse rather than rebuilt per call.
  private final EntityInsertionAdapter<RegisterInfoBean> __insertionAdapterOfRegisterInfoBean;

  // One compiled DELETE reused across deleteAll calls; each acquire must be paired with a release,
  // or later calls compile a fresh statement instead of reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RegisterInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegisterInfoBean = new EntityInsertionAdapter<RegisterInfoBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With nullif(?, 0), a id of 0 is bound as NULL, so SQLite assigns a new rowid. Any
        // other value replaces the row that has that key.
        return "INSERT OR REPLACE INTO `register_info` (`id`,`nickname`,`email`,`sid`,`uid`,`countryCode`,`isLogin`,`temperatureUnit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RegisterInfoBean entity) {
        // The replace is keyed on id, so saving a bean with id 5 rewrites all of row 5: a null
        // nickname in the bean clears the stored nickname as well.
        statement.bindLong(1, entity.getId());
        if (entity.getNickname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNickname());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getSid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSid());
        }
        if (entity.getUid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUid());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCountryCode());
        }
        // SQLite has no boolean type, so isLogin is stored as 1 or 0; the readers below map any
        // nonzero value back to true.
        final int _tmp = entity.isLogin() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getTemperatureUnit());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from register_info";
        return _query;
      }
    };
  }

  @Override
  public void addUserInfo(final RegisterInfoBean bean) {
    // Room's guard that this blocking call is not made while a suspending transaction is open on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegisterInfoBean.insert(bean);
      // Without this mark, endTransaction rolls the insert back, so an exception thrown by insert
      // leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RegisterInfoBean queryUserInfo(final boolean isLogin) {
    // If several rows share the requested isLogin value, ordering by id descending returns the
    // highest id; with rows 3 and 7 both at 1, row 7 comes back.
    final String _sql = "select * from register_info where isLogin =? order by id desc limit 1";
    // Takes a pooled query object with one argument slot; it goes back to the pool in the finally
    // block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isLogin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs the select without a cancellation signal; this method owns the cursor and closes it in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, and the lookup throws if a column is absent,
      // so a schema mismatch fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureUnit");
      final RegisterInfoBean _result;
      // limit 1 allows at most one row, so moveToFirst alone decides between returning a bean and
      // returning null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNickname;
        // Null text columns stay null in the bean rather than becoming empty strings.
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final boolean _tmpIsLogin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp_1 != 0;
        final int _tmpTemperatureUnit;
        _tmpTemperatureUnit = _cursor.getInt(_cursorIndexOfTemperatureUnit);
        _result = new RegisterInfoBean();
        _result.setId(_tmpId);
        _result.setNickname(_tmpNickname);
        _result.setEmail(_tmpEmail);
        _result.setSid(_tmpSid);
        _result.setUid(_tmpUid);
        _result.setCountryCode(_tmpCountryCode);
        _result.setLogin(_tmpIsLogin);
        _result.setTemperatureUnit(_tmpTemperatureUnit);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are both released even when a getter throws, which keeps the query pool
      // from leaking entries.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RegisterInfoBean queryUserInfoById(final String userId) {
    // Several rows may carry the same uid; the one with the highest id wins, so ids 2 and 9
    // sharing a uid give row 9.
    final String _sql = "select * from register_info where uid =? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureUnit");
      final RegisterInfoBean _result;
      // Same row-to-bean mapping as queryUserInfo; only the where clause and the bound argument
      // differ.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final boolean _tmpIsLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp != 0;
        final int _tmpTemperatureUnit;
        _tmpTemperatureUnit = _cursor.getInt(_cursorIndexOfTemperatureUnit);
        _result = new RegisterInfoBean();
        _result.setId(_tmpId);
        _result.setNickname(_tmpNickname);
        _result.setEmail(_tmpEmail);
        _result.setSid(_tmpSid);
        _result.setUid(_tmpUid);
        _result.setCountryCode(_tmpCountryCode);
        _result.setLogin(_tmpIsLogin);
        _result.setTemperatureUnit(_tmpTemperatureUnit);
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
    // The statement is taken before the transaction opens and released in the outer finally, so it
    // returns to its shared slot even if beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; on an empty table it affects zero rows and still commits.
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
    // No type converters are needed, because every mapped field is a long, an int, a boolean or a
    // String.
    return Collections.emptyList();
  }
}
