/*
 * Writes MilkProductBean rows with INSERT OR REPLACE, reads back the ten with the highest uid, and
 * empties the table. The constructor builds the insertion adapter and the shared delete statement
 * once, and both live as long as this object. Each insert binds the bean's fields to numbered
 * placeholders. queryProduct turns cursor rows back into beans. Nullable fields map to SQL NULL in
 * both directions, and the Boolean byScann is kept as the integer 1 or 0.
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

import com.solleza.hw.data.bean.MilkProductBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the `milk_product_info` table (milk powders looked up recently).
 * Every write runs inside its own transaction and every read releases its cursor and statement in
 * a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MilkProductDao_Impl implements MilkProductDao {
  // The database that every statement and transaction here goes through.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MilkProductBean> __insertionAdapterOfMilkProductBean;

  // Compiled once and reused; each deleteAll acquires it and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MilkProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMilkProductBean = new EntityInsertionAdapter<MilkProductBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With nullif(?, 0), a uid of 0 is bound as NULL, so SQLite assigns a new rowid. Any
        // other value replaces the row that has that key.
        return "INSERT OR REPLACE INTO `milk_product_info` (`uid`,`id`,`sku`,`brand`,`series`,`segments`,`temperature`,`concentration`,`byScann`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MilkProductBean entity) {
        // Indexes 1 to 9 follow the column list in createQuery, so adding a column means changing
        // both in step.
        statement.bindLong(1, entity.getUid());
        // Each nullable field binds NULL when absent rather than a default, so reads give back
        // null.
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getSku() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSku());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBrand());
        }
        if (entity.getSeries() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSeries());
        }
        if (entity.getSegments() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSegments());
        }
        if (entity.getTemperature() == null) {
          statement.bindNull(7);
        } else {
          // Floats widen to double for binding and are read back with getFloat.
          statement.bindDouble(7, entity.getTemperature());
        }
        if (entity.getConcentration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getConcentration());
        }
        // Boolean to integer: true becomes 1, false becomes 0, and null stays NULL.
        final Integer _tmp;
        if (entity.getByScann() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getByScann() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM milk_product_info";
        return _query;
      }
    };
  }

  @Override
  public void insertProduct(final MilkProductBean... bean) {
    // Throws when called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in one transaction. If one insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the whole batch. A duplicate uid replaces the earlier row.
      __insertionAdapterOfMilkProductBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductList(final ArrayList<MilkProductBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works the same as insertProduct, but for a list; an empty list commits an empty
      // transaction.
      __insertionAdapterOfMilkProductBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MilkProductBean> queryProduct() {
    // Highest uid first, at most 10 rows; an empty table gives an empty list.
    final String _sql = "select * from milk_product_info order by uid desc limit 10";
    // Acquired from Room's pool with 0 bind arguments and released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfConcentration = CursorUtil.getColumnIndexOrThrow(_cursor, "concentration");
      final int _cursorIndexOfByScann = CursorUtil.getColumnIndexOrThrow(_cursor, "byScann");
      // Sized to the row count, which is at most 10.
      final List<MilkProductBean> _result = new ArrayList<MilkProductBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MilkProductBean _item;
        final int _tmpUid;
        // uid is read as a plain int, while the other columns check for NULL first so that absent
        // values stay null.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpSeries;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmpSeries = null;
        } else {
          _tmpSeries = _cursor.getString(_cursorIndexOfSeries);
        }
        final String _tmpSegments;
        if (_cursor.isNull(_cursorIndexOfSegments)) {
          _tmpSegments = null;
        } else {
          _tmpSegments = _cursor.getString(_cursorIndexOfSegments);
        }
        final Float _tmpTemperature;
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _tmpTemperature = null;
        } else {
          _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        }
        final Float _tmpConcentration;
        if (_cursor.isNull(_cursorIndexOfConcentration)) {
          _tmpConcentration = null;
        } else {
          _tmpConcentration = _cursor.getFloat(_cursorIndexOfConcentration);
        }
        final Boolean _tmpByScann;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfByScann)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfByScann);
        }
        // Integer to Boolean: 0 is false, any other number is true, and NULL is null.
        _tmpByScann = _tmp == null ? null : _tmp != 0;
        // Arguments go in the bean constructor's order: uid, id, sku, brand, series, segments,
        // temperature, concentration, byScann.
        _item = new MilkProductBean(_tmpUid,_tmpId,_tmpSku,_tmpBrand,_tmpSeries,_tmpSegments,_tmpTemperature,_tmpConcentration,_tmpByScann);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw from a missing column, so the cursor is closed and
      // the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and released in the outer finally, so it is returned even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // If setTransactionSuccessful has not run, endTransaction rolls the delete back.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to a SQLite type.
    return Collections.emptyList();
  }
}
