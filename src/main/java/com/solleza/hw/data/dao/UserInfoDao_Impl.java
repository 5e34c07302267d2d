/*
 * Maps UserInfoBean objects to the eleven-column user_info table through one shared RoomDatabase.
 * Writes come in two kinds: whole-bean insert and update adapters, and single-column UPDATE
 * statements, most of which target rows with isLogin = 1; logout clears that flag on every row.
 * Reads either fetch one row, chosen by isLogin flag or by uid with the highest id first, and
 * return null when none matches, or build a list of logged-out accounts filtered by nickname. The
 * constructor prepares every adapter and shared statement, so it must finish before any method is
 * used.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solleza.hw.data.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the `user_info` table, which holds the signed-in user (isLogin = 1)
 * and earlier accounts. Every write runs inside its own transaction and every read releases its
 * cursor and statement in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  // Database handle behind every statement here; each write opens and commits its own transaction
  // on it.
  private final RoomDatabase __db;

  // Used by both addUserInfo and insertUserInfo, so those two methods write rows in exactly the
  // same way.
  private final EntityInsertionAdapter<UserInfoBean> __insertionAdapterOfUserInfoBean;

  // Whole-row update matched on id; only updateUserInfo uses it.
  private final EntityDeletionOrUpdateAdapter<UserInfoBean> __updateAdapterOfUserInfoBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Nickname update chosen by uid; each shared statement keeps its own compiled copy, so calls to
  // different methods never share a statement object.
  private final SharedSQLiteStatement __preparedStmtOfChangeNickname;

  // Nickname update for the logged-in row or rows, in contrast to the uid-targeted statement
  // above.
  private final SharedSQLiteStatement __preparedStmtOfChangeNickname_1;

  // Avatar update for rows with isLogin = 1; no uid is involved.
  private final SharedSQLiteStatement __preparedStmtOfChangeLoginUserAvatar;

  // Temperature-unit update for rows with isLogin = 1.
  private final SharedSQLiteStatement __preparedStmtOfChangeTempUnit;

  // Clears isLogin on all rows at once.
  private final SharedSQLiteStatement __preparedStmtOfLogout;

  private final SharedSQLiteStatement __preparedStmtOfChangeUserEmail;

  // Holds the same SQL as the statement above in its own compiled copy, so changeUserEmail and
  // updateUserEmail each reuse their own object.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserEmail;

  // Builds every adapter and statement up front from the same database handle; none of the methods
  // below works before this constructor returns.
  public UserInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoBean = new EntityInsertionAdapter<UserInfoBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With nullif(?, 0), a id of 0 is bound as NULL, so SQLite assigns a new rowid. Any
        // other value replaces the row that has that key.
        return "INSERT OR REPLACE INTO `user_info` (`id`,`nickname`,`email`,`sid`,`uid`,`countryCode`,`passwordMD5`,`isLogin`,`temperatureUnit`,`timezoneId`,`avatarUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserInfoBean entity) {
        // Binding order must match the eleven columns named in the INSERT text; shifting one index
        // would store, for example, the email in the sid column.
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
        if (entity.getPasswordMD5() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPasswordMD5());
        }
        // isLogin is written as 1 or 0, the two values that the queries and updates below compare
        // against.
        final int _tmp = entity.isLogin() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // temperatureUnit is a primitive int, so it is always bound as a number and never as NULL.
        statement.bindLong(9, entity.getTemperatureUnit());
        if (entity.getTimezoneId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTimezoneId());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAvatarUrl());
        }
      }
    };
    // OR ABORT makes a constraint violation undo this one statement and raise an exception, which
    // then skips setTransactionSuccessful in updateUserInfo and rolls back the transaction.
    this.__updateAdapterOfUserInfoBean = new EntityDeletionOrUpdateAdapter<UserInfoBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `user_info` SET `id` = ?,`nickname` = ?,`email` = ?,`sid` = ?,`uid` = ?,`countryCode` = ?,`passwordMD5` = ?,`isLogin` = ?,`temperatureUnit` = ?,`timezoneId` = ?,`avatarUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserInfoBean entity) {
        // id is bound twice, here as the new value and at position 12 in the WHERE, so the row
        // keeps its key: a bean with id 4 rewrites row 4, and changes nothing if there is no row
        // 4.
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
        if (entity.getPasswordMD5() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPasswordMD5());
        }
        final int _tmp = entity.isLogin() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getTemperatureUnit());
        if (entity.getTimezoneId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTimezoneId());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAvatarUrl());
        }
        statement.bindLong(12, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Empties the whole table, including the logged-in row.
        final String _query = "delete from user_info";
        return _query;
      }
    };
    this.__preparedStmtOfChangeNickname = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are chosen by uid, so every row sharing that uid gets the new nickname, whatever
        // its isLogin value.
        final String _query = "UPDATE user_info SET nickname = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeNickname_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Touches every row with isLogin = 1; if no such row exists, the update affects zero rows
        // and commits anyway.
        final String _query = "UPDATE user_info SET nickname = ? WHERE isLogin =1";
        return _query;
      }
    };
    this.__preparedStmtOfChangeLoginUserAvatar = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The avatar url of each logged-in row is replaced; the others keep theirs.
        final String _query = "UPDATE user_info SET avatarUrl = ? WHERE isLogin =1";
        return _query;
      }
    };
    this.__preparedStmtOfChangeTempUnit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_info SET temperatureUnit = ? WHERE isLogin =1";
        return _query;
      }
    };
    this.__preparedStmtOfLogout = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every account is marked logged out, and getUserInfo returns
        // null until a row with isLogin 1 is written again.
        final String _query = "UPDATE user_info SET isLogin = 0 ";
        return _query;
      }
    };
    this.__preparedStmtOfChangeUserEmail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_info SET email = ? WHERE isLogin =1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserEmail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same text as the changeUserEmail statement; the two methods therefore have the same
        // effect.
        final String _query = "UPDATE user_info SET email = ? WHERE isLogin =1";
        return _query;
      }
    };
  }

  @Override
  public void addUserInfo(final UserInfoBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This insert does not reset isLogin on other rows, so adding a logged-in bean while another
      // row is logged in leaves two rows at 1, and the single-row reads then pick the higher id.
      __insertionAdapterOfUserInfoBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfoBean queryUserInfo(final boolean isLogin) {
    // With isLogin true and rows 5 and 8 both flagged, row 8 is returned; with false, the
    // logged-out account with the highest id comes back.
    final String _sql = "select * from user_info where isLogin =? order by id desc limit 1";
    // Pooled query with one argument slot, returned to the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isLogin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened without a cancellation signal; it and the pooled query are both
    // released in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name and the lookup throws if one is missing, so a schema
      // mismatch fails before a partial bean is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfPasswordMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordMD5");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureUnit");
      final int _cursorIndexOfTimezoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneId");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final UserInfoBean _result;
      // limit 1 leaves at most one row, so this branch chooses between a populated bean and null.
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
        final String _tmpPasswordMD5;
        if (_cursor.isNull(_cursorIndexOfPasswordMD5)) {
          _tmpPasswordMD5 = null;
        } else {
          _tmpPasswordMD5 = _cursor.getString(_cursorIndexOfPasswordMD5);
        }
        final boolean _tmpIsLogin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLogin);
        // Any nonzero stored value counts as logged in.
        _tmpIsLogin = _tmp_1 != 0;
        final int _tmpTemperatureUnit;
        _tmpTemperatureUnit = _cursor.getInt(_cursorIndexOfTemperatureUnit);
        final String _tmpTimezoneId;
        if (_cursor.isNull(_cursorIndexOfTimezoneId)) {
          _tmpTimezoneId = null;
        } else {
          _tmpTimezoneId = _cursor.getString(_cursorIndexOfTimezoneId);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        // The bean is created with its no-argument constructor and filled by setters, one per
        // column.
        _result = new UserInfoBean();
        _result.setId(_tmpId);
        _result.setNickname(_tmpNickname);
        _result.setEmail(_tmpEmail);
        _result.setSid(_tmpSid);
        _result.setUid(_tmpUid);
        _result.setCountryCode(_tmpCountryCode);
        _result.setPasswordMD5(_tmpPasswordMD5);
        _result.setLogin(_tmpIsLogin);
        _result.setTemperatureUnit(_tmpTemperatureUnit);
        _result.setTimezoneId(_tmpTimezoneId);
        _result.setAvatarUrl(_tmpAvatarUrl);
      } else {
        // Callers get null, not an empty bean, when no row matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserInfoBean queryUserInfoById(final String userId) {
    // Same query as queryUser further down; with two rows for one uid at ids 3 and 6, both methods
    // return row 6.
    final String _sql = "select * from user_info where uid =? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as queryUserInfo: no cancellation signal, and release happens in
    // finally whatever the outcome.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfPasswordMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordMD5");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureUnit");
      final int _cursorIndexOfTimezoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneId");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final UserInfoBean _result;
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
        final String _tmpPasswordMD5;
        if (_cursor.isNull(_cursorIndexOfPasswordMD5)) {
          _tmpPasswordMD5 = null;
        } else {
          _tmpPasswordMD5 = _cursor.getString(_cursorIndexOfPasswordMD5);
        }
        final boolean _tmpIsLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        // The stored flag is returned as read, so a row found by uid may come back with isLogin
        // false.
        _tmpIsLogin = _tmp != 0;
        final int _tmpTemperatureUnit;
        _tmpTemperatureUnit = _cursor.getInt(_cursorIndexOfTemperatureUnit);
        final String _tmpTimezoneId;
        if (_cursor.isNull(_cursorIndexOfTimezoneId)) {
          _tmpTimezoneId = null;
        } else {
          _tmpTimezoneId = _cursor.getString(_cursorIndexOfTimezoneId);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result = new UserInfoBean();
        _result.setId(_tmpId);
        _result.setNickname(_tmpNickname);
        _result.setEmail(_tmpEmail);
        _result.setSid(_tmpSid);
        _result.setUid(_tmpUid);
        _result.setCountryCode(_tmpCountryCode);
        _result.setPasswordMD5(_tmpPasswordMD5);
        _result.setLogin(_tmpIsLogin);
        _result.setTemperatureUnit(_tmpTemperatureUnit);
        _result.setTimezoneId(_tmpTimezoneId);
        _result.setAvatarUrl(_tmpAvatarUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is iterated twice, once for its size and once to bind, so it must not change between
  // the two passes.
  @Override
  public List<UserInfoBean> getUserInfoList(final List<String> names) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only logged-out rows are searched, so the signed-in account never appears in this list, even
    // when its nickname matches.
    _stringBuilder.append("select * from user_info where isLogin = 0 and nickname in (");
    final int _inputSize = names.size();
    // One placeholder per name keeps the values bound rather than spliced into the SQL; for three
    // names the text ends in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized to the exact number of names, so every placeholder has a slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Arguments are 1-based and follow list order, matching the placeholders from left to right.
    for (String _item : names) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfPasswordMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordMD5");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureUnit");
      final int _cursorIndexOfTimezoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneId");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      // Presized to the row count. With no names the clause becomes in (), which SQLite treats as
      // matching nothing, so the result is an empty list.
      final List<UserInfoBean> _result = new ArrayList<UserInfoBean>(_cursor.getCount());
      // Every matching row is kept, so two logged-out accounts with the same nickname both appear.
      while (_cursor.moveToNext()) {
        final UserInfoBean _item;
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
        final String _tmpPasswordMD5;
        if (_cursor.isNull(_cursorIndexOfPasswordMD5)) {
          _tmpPasswordMD5 = null;
        } else {
          _tmpPasswordMD5 = _cursor.getString(_cursorIndexOfPasswordMD5);
        }
        final boolean _tmpIsLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp != 0;
        final int _tmpTemperatureUnit;
        _tmpTemperatureUnit = _cursor.getInt(_cursorIndexOfTemperatureUnit);
        final String _tmpTimezoneId;
        if (_cursor.isNull(_cursorIndexOfTimezoneId)) {
          _tmpTimezoneId = null;
        } else {
          _tmpTimezoneId = _cursor.getString(_cursorIndexOfTimezoneId);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item = new UserInfoBean();
        _item.setId(_tmpId);
        _item.setNickname(_tmpNickname);
        _item.setEmail(_tmpEmail);
        _item.setSid(_tmpSid);
        _item.setUid(_tmpUid);
        _item.setCountryCode(_tmpCountryCode);
        _item.setPasswordMD5(_tmpPasswordMD5);
        _item.setLogin(_tmpIsLogin);
        _item.setTemperatureUnit(_tmpTemperatureUnit);
        _item.setTimezoneId(_tmpTimezoneId);
        _item.setAvatarUrl(_tmpAvatarUrl);
        // Rows are appended in cursor order; there is no order by, so the list has no guaranteed
        // sequence.
        _result.add(_item);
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
    // Taken before the transaction opens and returned in the outer finally, even if
    // beginTransaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Success is marked only after the delete has run; on an exception, endTransaction rolls
        // it back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void changeNickname(final String nickname, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeNickname.acquire();
    int _argIndex = 1;
    // Parameter order matters: nickname fills the SET placeholder and userId the WHERE one, so
    // swapping the arguments updates the wrong rows or none.
    _stmt.bindString(_argIndex, nickname);
    _argIndex = 2;
    _stmt.bindString(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeNickname.release(_stmt);
    }
  }

  @Override
  public void changeNickname(final String nickname) {
    // Overload without a uid; it changes the nickname of whichever rows are flagged as logged in.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeNickname_1.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, nickname);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeNickname_1.release(_stmt);
    }
  }

  @Override
  public void changeLoginUserAvatar(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeLoginUserAvatar.acquire();
    int _argIndex = 1;
    // The url string is stored as given; no check of its form is made here.
    _stmt.bindString(_argIndex, url);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeLoginUserAvatar.release(_stmt);
    }
  }

  @Override
  public void changeTempUnit(final int unit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeTempUnit.acquire();
    int _argIndex = 1;
    // The unit is stored as a raw int, and this layer gives no meaning to particular values.
    _stmt.bindLong(_argIndex, unit);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeTempUnit.release(_stmt);
    }
  }

  @Override
  public void logout() {
    // Runs with no bound arguments; calling it again leaves rows already at 0 unchanged.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLogout.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfLogout.release(_stmt);
    }
  }

  @Override
  public void changeUserEmail(final String email) {
    __db.assertNotSuspendingTransaction();
    // Acquire, bind, transaction and release follow the same order as the other single-column
    // updates in this class.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeUserEmail.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, email);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeUserEmail.release(_stmt);
    }
  }

  @Override
  public void insertUserInfo(final UserInfoBean bean) {
    // Same adapter and transaction pattern as addUserInfo, so a bean with a nonzero id replaces
    // that row in full.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfoBean getUserInfo() {
    // Fixed filter, so no arguments are bound and the pooled query is acquired with zero slots.
    final String _sql = "select * from user_info where isLogin =1 order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfPasswordMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordMD5");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureUnit");
      final int _cursorIndexOfTimezoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneId");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final UserInfoBean _result;
      // Same result as queryUserInfo(true): the logged-in row with the highest id, or null.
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
        final String _tmpPasswordMD5;
        if (_cursor.isNull(_cursorIndexOfPasswordMD5)) {
          _tmpPasswordMD5 = null;
        } else {
          _tmpPasswordMD5 = _cursor.getString(_cursorIndexOfPasswordMD5);
        }
        final boolean _tmpIsLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp != 0;
        final int _tmpTemperatureUnit;
        _tmpTemperatureUnit = _cursor.getInt(_cursorIndexOfTemperatureUnit);
        final String _tmpTimezoneId;
        if (_cursor.isNull(_cursorIndexOfTimezoneId)) {
          _tmpTimezoneId = null;
        } else {
          _tmpTimezoneId = _cursor.getString(_cursorIndexOfTimezoneId);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result = new UserInfoBean();
        _result.setId(_tmpId);
        _result.setNickname(_tmpNickname);
        _result.setEmail(_tmpEmail);
        _result.setSid(_tmpSid);
        _result.setUid(_tmpUid);
        _result.setCountryCode(_tmpCountryCode);
        _result.setPasswordMD5(_tmpPasswordMD5);
        _result.setLogin(_tmpIsLogin);
        _result.setTemperatureUnit(_tmpTemperatureUnit);
        _result.setTimezoneId(_tmpTimezoneId);
        _result.setAvatarUrl(_tmpAvatarUrl);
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
  public UserInfoBean queryUser(final String userId) {
    // Same SQL and mapping as queryUserInfoById; both return the uid's row with the highest id, or
    // null.
    final String _sql = "select * from user_info where uid =? order by id desc limit 1";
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
      final int _cursorIndexOfPasswordMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordMD5");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureUnit");
      final int _cursorIndexOfTimezoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneId");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final UserInfoBean _result;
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
        final String _tmpPasswordMD5;
        if (_cursor.isNull(_cursorIndexOfPasswordMD5)) {
          _tmpPasswordMD5 = null;
        } else {
          _tmpPasswordMD5 = _cursor.getString(_cursorIndexOfPasswordMD5);
        }
        final boolean _tmpIsLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp != 0;
        final int _tmpTemperatureUnit;
        _tmpTemperatureUnit = _cursor.getInt(_cursorIndexOfTemperatureUnit);
        final String _tmpTimezoneId;
        if (_cursor.isNull(_cursorIndexOfTimezoneId)) {
          _tmpTimezoneId = null;
        } else {
          _tmpTimezoneId = _cursor.getString(_cursorIndexOfTimezoneId);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result = new UserInfoBean();
        _result.setId(_tmpId);
        _result.setNickname(_tmpNickname);
        _result.setEmail(_tmpEmail);
        _result.setSid(_tmpSid);
        _result.setUid(_tmpUid);
        _result.setCountryCode(_tmpCountryCode);
        _result.setPasswordMD5(_tmpPasswordMD5);
        _result.setLogin(_tmpIsLogin);
        _result.setTemperatureUnit(_tmpTemperatureUnit);
        _result.setTimezoneId(_tmpTimezoneId);
        _result.setAvatarUrl(_tmpAvatarUrl);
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
  public void updateUserInfo(final UserInfoBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and executes the UPDATE; its affected-row count is not used, so a
      // bean whose id matches no row returns with nothing changed.
      __updateAdapterOfUserInfoBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserEmail(final String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserEmail.acquire();
    int _argIndex = 1;
    // Same statement text as changeUserEmail, bound with the new address.
    _stmt.bindString(_argIndex, email);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserEmail.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters: every column maps to a long, int, boolean or String.
    return Collections.emptyList();
  }
}
