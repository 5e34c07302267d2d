/*
 * Stores district rows in the user_district table and reads one back as a DistrictBean, through
 * Room on the given database. A row has eighteen columns: id and cid, three country strings, the
 * isSelect and isRecommend flags, ten ...Language strings and continent. insertUserDistrict writes
 * one bean with insert-or-replace and deleteAll empties the table, each in its own transaction.
 * queryUserDistrict returns the row with the lowest id, so when the table holds a single row, that
 * row is the one returned. The two flags are stored as 1 or 0 and read back by testing for
 * nonzero.
 */
package com.solleza.hw.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solleza.hw.data.bean.DistrictBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DistrictDao_Impl implements DistrictDao {
  // Database that all statements here run on.
  private final RoomDatabase __db;

  // Writes whole DistrictBean rows, binding all eighteen columns in the order of the column list.
  private final EntityInsertionAdapter<DistrictBean> __insertionAdapterOfDistrictBean;

  // Shared DELETE with no arguments, reused across deleteAll calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapter and the delete statement once per DAO instance.
  public DistrictDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrictBean = new EntityInsertionAdapter<DistrictBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The eighteen placeholders line up with the column list; the bind indexes 1 to 18 below
        // must follow the same order if a column is added or moved. nullif sends an id of 0 as
        // NULL instead of as a key.
        return "INSERT OR REPLACE INTO `user_district` (`id`,`cid`,`countryName`,`countryAbbr`,`countryCode`,`isSelect`,`isRecommend`,`zhLanguage`,`deLanguage`,`enLanguage`,`esLanguage`,`frLanguage`,`itLanguage`,`jaLanguage`,`plLanguage`,`ruLanguage`,`krLanguage`,`continent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final DistrictBean value) {
        // cid and every string field check for null before binding, while the id and the two flags
        // bind directly.
        stmt.bindLong(1, value.getId());
        if (value.getCid() == null) {
          stmt.bindNull(2);
        } else {
          // cid is a boxed number, so the null check above keeps bindLong from unboxing a null.
          stmt.bindLong(2, value.getCid());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryName());
        }
        if (value.getCountryAbbr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountryAbbr());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryCode());
        }
        final int _tmp;
        // SQLite has no boolean type, so true binds 1 and false binds 0.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRecommend() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The ten ...Language strings take indexes 8 to 17 in column order, each binding NULL when
        // unset.
        if (value.getZhLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZhLanguage());
        }
        if (value.getDeLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeLanguage());
        }
        if (value.getEnLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnLanguage());
        }
        if (value.getEsLanguage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEsLanguage());
        }
        if (value.getFrLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFrLanguage());
        }
        if (value.getItLanguage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getItLanguage());
        }
        if (value.getJaLanguage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getJaLanguage());
        }
        if (value.getPlLanguage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlLanguage());
        }
        if (value.getRuLanguage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRuLanguage());
        }
        if (value.getKrLanguage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getKrLanguage());
        }
        if (value.getContinent() == null) {
          stmt.bindNull(18);
        } else {
          // continent is the last column, at index 18.
          stmt.bindString(18, value.getContinent());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, this removes every row in user_district.
        final String _query = "DELETE FROM user_district";
        return _query;
      }
    };
  }

  // Writes one district inside a transaction; a row that clashes on a unique key is replaced
  // rather than failing the insert.
  @Override
  public void insertUserDistrict(final DistrictBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistrictBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in its own transaction; the shared statement is given back in finally even
  // if the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which is dropped here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the district with the lowest id, built through setters, or null when the table is
  // empty.
  @Override
  public DistrictBean queryUserDistrict() {
    // Every column is named and aliased in this SELECT, so the cursor's column order is fixed by
    // this text and not by the table layout.
    final String _sql = "select `user_district`.`id` AS `id`, `user_district`.`cid` AS `cid`, `user_district`.`countryName` AS `countryName`, `user_district`.`countryAbbr` AS `countryAbbr`, `user_district`.`countryCode` AS `countryCode`, `user_district`.`isSelect` AS `isSelect`, `user_district`.`isRecommend` AS `isRecommend`, `user_district`.`zhLanguage` AS `zhLanguage`, `user_district`.`deLanguage` AS `deLanguage`, `user_district`.`enLanguage` AS `enLanguage`, `user_district`.`esLanguage` AS `esLanguage`, `user_district`.`frLanguage` AS `frLanguage`, `user_district`.`itLanguage` AS `itLanguage`, `user_district`.`jaLanguage` AS `jaLanguage`, `user_district`.`plLanguage` AS `plLanguage`, `user_district`.`ruLanguage` AS `ruLanguage`, `user_district`.`krLanguage` AS `krLanguage`, `user_district`.`continent` AS `continent`  from user_district order by id limit 1";
    // A pooled query with no arguments; it is released after the cursor is closed in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The fixed indexes 0 to 17 follow the SELECT list; if countryName and countryAbbr were
      // swapped there without changing these indexes, each field would get the other's value.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCid = 1;
      final int _cursorIndexOfCountryName = 2;
      final int _cursorIndexOfCountryAbbr = 3;
      final int _cursorIndexOfCountryCode = 4;
      final int _cursorIndexOfIsSelect = 5;
      final int _cursorIndexOfIsRecommend = 6;
      final int _cursorIndexOfZhLanguage = 7;
      final int _cursorIndexOfDeLanguage = 8;
      final int _cursorIndexOfEnLanguage = 9;
      final int _cursorIndexOfEsLanguage = 10;
      final int _cursorIndexOfFrLanguage = 11;
      final int _cursorIndexOfItLanguage = 12;
      final int _cursorIndexOfJaLanguage = 13;
      final int _cursorIndexOfPlLanguage = 14;
      final int _cursorIndexOfRuLanguage = 15;
      final int _cursorIndexOfKrLanguage = 16;
      final int _cursorIndexOfContinent = 17;
      final DistrictBean _result;
      if(_cursor.moveToFirst()) {
        // The bean starts empty and is filled one field at a time through setters.
        _result = new DistrictBean();
        final int _tmpId;
        // id is read with getInt without a null check and set as an int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpCid;
        // A NULL cid stays a null Integer instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        }
        _result.setCid(_tmpCid);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _result.setCountryName(_tmpCountryName);
        final String _tmpCountryAbbr;
        if (_cursor.isNull(_cursorIndexOfCountryAbbr)) {
          _tmpCountryAbbr = null;
        } else {
          _tmpCountryAbbr = _cursor.getString(_cursorIndexOfCountryAbbr);
        }
        _result.setCountryAbbr(_tmpCountryAbbr);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        // Any nonzero stored value reads as true, so a flag written as 1 by the adapter comes back
        // true and 0 comes back false.
        _tmpIsSelect = _tmp != 0;
        _result.setSelect(_tmpIsSelect);
        final boolean _tmpIsRecommend;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecommend);
        _tmpIsRecommend = _tmp_1 != 0;
        _result.setRecommend(_tmpIsRecommend);
        // Each ...Language column keeps SQL NULL as a null String before its setter is called.
        final String _tmpZhLanguage;
        if (_cursor.isNull(_cursorIndexOfZhLanguage)) {
          _tmpZhLanguage = null;
        } else {
          _tmpZhLanguage = _cursor.getString(_cursorIndexOfZhLanguage);
        }
        _result.setZhLanguage(_tmpZhLanguage);
        final String _tmpDeLanguage;
        if (_cursor.isNull(_cursorIndexOfDeLanguage)) {
          _tmpDeLanguage = null;
        } else {
          _tmpDeLanguage = _cursor.getString(_cursorIndexOfDeLanguage);
        }
        _result.setDeLanguage(_tmpDeLanguage);
        final String _tmpEnLanguage;
        if (_cursor.isNull(_cursorIndexOfEnLanguage)) {
          _tmpEnLanguage = null;
        } else {
          _tmpEnLanguage = _cursor.getString(_cursorIndexOfEnLanguage);
        }
        _result.setEnLanguage(_tmpEnLanguage);
        final String _tmpEsLanguage;
        if (_cursor.isNull(_cursorIndexOfEsLanguage)) {
          _tmpEsLanguage = null;
        } else {
          _tmpEsLanguage = _cursor.getString(_cursorIndexOfEsLanguage);
        }
        _result.setEsLanguage(_tmpEsLanguage);
        final String _tmpFrLanguage;
        if (_cursor.isNull(_cursorIndexOfFrLanguage)) {
          _tmpFrLanguage = null;
        } else {
          _tmpFrLanguage = _cursor.getString(_cursorIndexOfFrLanguage);
        }
        _result.setFrLanguage(_tmpFrLanguage);
        final String _tmpItLanguage;
        if (_cursor.isNull(_cursorIndexOfItLanguage)) {
          _tmpItLanguage = null;
        } else {
          _tmpItLanguage = _cursor.getString(_cursorIndexOfItLanguage);
        }
        _result.setItLanguage(_tmpItLanguage);
        final String _tmpJaLanguage;
        if (_cursor.isNull(_cursorIndexOfJaLanguage)) {
          _tmpJaLanguage = null;
        } else {
          _tmpJaLanguage = _cursor.getString(_cursorIndexOfJaLanguage);
        }
        _result.setJaLanguage(_tmpJaLanguage);
        final String _tmpPlLanguage;
        if (_cursor.isNull(_cursorIndexOfPlLanguage)) {
          _tmpPlLanguage = null;
        } else {
          _tmpPlLanguage = _cursor.getString(_cursorIndexOfPlLanguage);
        }
        _result.setPlLanguage(_tmpPlLanguage);
        final String _tmpRuLanguage;
        if (_cursor.isNull(_cursorIndexOfRuLanguage)) {
          _tmpRuLanguage = null;
        } else {
          _tmpRuLanguage = _cursor.getString(_cursorIndexOfRuLanguage);
        }
        _result.setRuLanguage(_tmpRuLanguage);
        final String _tmpKrLanguage;
        if (_cursor.isNull(_cursorIndexOfKrLanguage)) {
          _tmpKrLanguage = null;
        } else {
          _tmpKrLanguage = _cursor.getString(_cursorIndexOfKrLanguage);
        }
        _result.setKrLanguage(_tmpKrLanguage);
        final String _tmpContinent;
        if (_cursor.isNull(_cursorIndexOfContinent)) {
          _tmpContinent = null;
        } else {
          _tmpContinent = _cursor.getString(_cursorIndexOfContinent);
        }
        _result.setContinent(_tmpContinent);
      } else {
        // With no row the result is null, so callers must handle an empty table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because the flags are converted inline and every other column maps directly to a number
  // or string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
