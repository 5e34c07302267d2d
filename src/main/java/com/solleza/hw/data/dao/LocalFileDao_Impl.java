/*
 * Maps LocalFileBean objects to and from the local_file table of a RoomDatabase for the
 * LocalFileDao interface. The constructor builds three reusable statements: an insert-or-replace,
 * a delete by id, and an update that records a synced path. Writes run those statements inside a
 * transaction that the method begins and ends itself. Reads acquire a RoomSQLiteQuery, bind
 * arguments by position, run it through DBUtil.query and turn each row into a bean by column name,
 * closing the cursor and releasing the query in finally. Every public method blocks the calling
 * thread and first checks that it is not inside a suspending transaction.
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

import com.solleza.hw.data.bean.LocalFileBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalFileDao_Impl implements LocalFileDao {
  // Database that every statement and query here runs against; the three adapter fields below are
  // bound to this same instance when the constructor builds them.
  private final RoomDatabase db;

  // Writes a whole bean as one row; because the SQL says OR REPLACE, a bean whose id already
  // exists overwrites every column of that row instead of failing.
  private final EntityInsertionAdapter<LocalFileBean> insertionAdapter;

  // Deletes by primary key only, so a bean passed for deletion needs nothing but a correct id.
  private final EntityDeletionOrUpdateAdapter<LocalFileBean> deletionAdapter;

  // Reusable compiled UPDATE used by syncFilePath; acquire and release must be paired around each
  // use so the statement can be handed out again.
  private final SharedSQLiteStatement syncFilePathStatement;

  // All three adapters must exist before any DAO method runs, since the write methods call them
  // directly and the read methods share the same db.
  public LocalFileDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<LocalFileBean>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, while any other
        // id is stored as given; so a fresh bean with id 0 is not written to a row numbered 0, and
        // a bean with a known id replaces that row.
        return "INSERT OR REPLACE INTO `local_file` (`id`,`fileName`,`fileType`,`createTime`,`createDateStr`,`createTimeStr`,`duration`,`filePath`,`devId`,`uid`,`isSync`,`isDelete`,`isDownload`,`fileUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalFileBean entity) {
        // Placeholder positions 1 to 14 must follow the column list in createQuery exactly; adding
        // or reordering a column means renumbering every bind below.
        statement.bindLong(1, entity.getId());
        // fileName, createDateStr, createTimeStr, filePath, devId and uid are bound with
        // bindString and no null check, so callers must supply non-null values for them; only
        // isDownload and fileUrl have a NULL branch.
        statement.bindString(2, entity.getFileName());
        statement.bindLong(3, entity.getFileType());
        statement.bindLong(4, entity.getCreateTime());
        statement.bindString(5, entity.getCreateDateStr());
        statement.bindString(6, entity.getCreateTimeStr());
        statement.bindLong(7, entity.getDuration());
        statement.bindString(8, entity.getFilePath());
        statement.bindString(9, entity.getDevId());
        statement.bindString(10, entity.getUid());
        // Booleans are stored as integers, 1 for true and 0 for false; the readers below treat any
        // non-zero value as true.
        final int _tmp = entity.isSync() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.isDelete() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        // isDownload is a boxed Boolean with three states: null is written as SQL NULL rather than
        // being folded into 0, so "unknown" stays distinct from false.
        final Integer _tmp_2;
        if (entity.isDownload() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isDownload() ? 1 : 0;
        }
        // A second null test on the converted Integer decides between bindNull and bindLong,
        // because position 13 cannot take a null through bindLong.
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        // fileUrl may be null; it is stored as SQL NULL, and such a row can never match the
        // fileUrl = ? test in getDownloadFile.
        if (entity.getFileUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getFileUrl());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LocalFileBean>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id decides which row goes; if no row has that id the statement affects nothing
        // and raises no error.
        return "DELETE FROM `local_file` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalFileBean entity) {
        // The single placeholder takes the bean's id; no other field of the bean is read here.
        statement.bindLong(1, entity.getId());
      }
    };
    this.syncFilePathStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are filePath, then fileName, then id, and isSync is set to 1 whatever its
        // earlier value, so one call both renames the file and marks it synced.
        final String _query = "update local_file  set filePath =? , fileName = ? ,isSync = 1  where id = ? ";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps directly to a primitive, a String or a boxed
    // Boolean, so no type converter class is needed.
    return Collections.emptyList();
  }

  @Override
  public void addFiles(final LocalFileBean... bean) {
    // Refuses to run from inside a coroutine transaction, because this method blocks and opens a
    // transaction of its own.
    this.db.assertNotSuspendingTransaction();
    // All beans in the array are inserted inside one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the earlier inserts of the
    // same call; an empty array commits an empty transaction.
    db.beginTransaction();
    try {
      insertionAdapter.insert(bean);
      db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, committing only if
      // setTransactionSuccessful was reached.
      db.endTransaction();
    }
  }

  @Override
  public void deleteFiles(final List<LocalFileBean> users) {
    // Same blocking guard as addFiles, since a transaction is opened right after it.
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Deletes each bean in the list by id inside one transaction, so either every matching row
      // goes or, on an exception, none does; ids that match no row are skipped silently.
      deletionAdapter.handleMultiple(users);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LocalFileBean getDownloadFile(final String fileUrl, final boolean isDownload) {
    // Picks the oldest row whose fileUrl and isDownload both match; a row whose isDownload is NULL
    // never matches, since the flag is always bound as 1 or 0.
    final String _sql = "select *  from local_file where fileUrl = ? and isDownload = ? order by createTime limit 1";
    // The query object is taken from a pool sized for two arguments and must be released after
    // use, which the finally block at the end of this method does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fileUrl);
    _argIndex = 2;
    // The boolean argument is bound as 1 or 0 so it compares equal to the integers the insert
    // adapter stored.
    final int _tmp = isDownload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    this.db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; getColumnIndexOrThrow throws
      // if the table lacks a column, so the bean mapping and the schema must stay in step.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createDateStr");
      final int _cursorIndexOfCreateTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStr");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final LocalFileBean _result;
      // Only the first row is read; with limit 1 there is at most one, and an empty result leads
      // to a null return rather than an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final byte _tmpFileType;
        // fileType is read as a short and narrowed to byte, so a stored value outside -128..127
        // wraps; for example 200 comes back as -56.
        _tmpFileType = (byte) _cursor.getShort(_cursorIndexOfFileType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateDateStr;
        _tmpCreateDateStr = _cursor.getString(_cursorIndexOfCreateDateStr);
        final String _tmpCreateTimeStr;
        _tmpCreateTimeStr = _cursor.getString(_cursorIndexOfCreateTimeStr);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        // Any non-zero integer reads as true, so a stored 2 would also give isSync true.
        _tmpIsSync = _tmp_1 != 0;
        final boolean _tmpIsDelete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        _tmpIsDelete = _tmp_2 != 0;
        final Boolean _tmpIsDownload;
        final Integer _tmp_3;
        // isNull is checked first because getInt on a NULL column returns 0, which would otherwise
        // turn an unknown download state into false.
        if (_cursor.isNull(_cursorIndexOfIsDownload)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownload);
        }
        if (_tmp_3 == null) {
          _tmpIsDownload = null;
        } else {
          _tmpIsDownload = _tmp_3 != 0;
        }
        final String _tmpFileUrl;
        // A NULL fileUrl is kept as a Java null instead of being read through getString.
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        // Constructor arguments follow the same column order as the insert statement; the bean's
        // constructor must keep that parameter order.
        _result = new LocalFileBean(_tmpId,_tmpFileName,_tmpFileType,_tmpCreateTime,_tmpCreateDateStr,_tmpCreateTimeStr,_tmpDuration,_tmpFilePath,_tmpDevId,_tmpUid,_tmpIsSync,_tmpIsDelete,_tmpIsDownload,_tmpFileUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query happens even when mapping throws; after
      // release the query returns to the pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  // Every file of the album, whoever took it, oldest first.
  @Override
  public List<LocalFileBean> getAllLocalFile() {
    // No uid or devId filter is applied, and rows sharing the same createTime come back in an
    // order SQLite leaves unspecified.
    final String _sql = "select *  from local_file order by createTime ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createDateStr");
      final int _cursorIndexOfCreateTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStr");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<LocalFileBean> _result = new ArrayList<LocalFileBean>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once.
      while (_cursor.moveToNext()) {
        final LocalFileBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final byte _tmpFileType;
        // Same short-to-byte narrowing as in getDownloadFile, so large type codes wrap in the same
        // way.
        _tmpFileType = (byte) _cursor.getShort(_cursorIndexOfFileType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateDateStr;
        _tmpCreateDateStr = _cursor.getString(_cursorIndexOfCreateDateStr);
        final String _tmpCreateTimeStr;
        _tmpCreateTimeStr = _cursor.getString(_cursorIndexOfCreateTimeStr);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        final boolean _tmpIsDelete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelete);
        _tmpIsDelete = _tmp_1 != 0;
        final Boolean _tmpIsDownload;
        final Integer _tmp_2;
        // Same three-state read of isDownload: NULL stays null, 0 becomes false, anything else
        // true.
        if (_cursor.isNull(_cursorIndexOfIsDownload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownload);
        }
        if (_tmp_2 == null) {
          _tmpIsDownload = null;
        } else {
          _tmpIsDownload = _tmp_2 != 0;
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item = new LocalFileBean(_tmpId,_tmpFileName,_tmpFileType,_tmpCreateTime,_tmpCreateDateStr,_tmpCreateTimeStr,_tmpDuration,_tmpFilePath,_tmpDevId,_tmpUid,_tmpIsSync,_tmpIsDelete,_tmpIsDownload,_tmpFileUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both freed on every path out of the method.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalFileBean> queryAllFile(final String uid) {
    // Returns one user's files, oldest first; a uid that matches nothing gives an empty list.
    final String _sql = "select *  from local_file where uid = ? order by createTime ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // uid is the only argument; the pool entry acquired just above holds exactly one slot for it.
    _statement.bindString(_argIndex, uid);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createDateStr");
      final int _cursorIndexOfCreateTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStr");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      // Capacity comes from the cursor count, so for a large result the count is known before the
      // loop runs.
      final List<LocalFileBean> _result = new ArrayList<LocalFileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalFileBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final byte _tmpFileType;
        _tmpFileType = (byte) _cursor.getShort(_cursorIndexOfFileType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateDateStr;
        _tmpCreateDateStr = _cursor.getString(_cursorIndexOfCreateDateStr);
        final String _tmpCreateTimeStr;
        _tmpCreateTimeStr = _cursor.getString(_cursorIndexOfCreateTimeStr);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        final boolean _tmpIsDelete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelete);
        _tmpIsDelete = _tmp_1 != 0;
        final Boolean _tmpIsDownload;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDownload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownload);
        }
        if (_tmp_2 == null) {
          _tmpIsDownload = null;
        } else {
          _tmpIsDownload = _tmp_2 != 0;
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        // Each row becomes a fresh bean, so changing one returned bean never touches the others or
        // the database.
        _item = new LocalFileBean(_tmpId,_tmpFileName,_tmpFileType,_tmpCreateTime,_tmpCreateDateStr,_tmpCreateTimeStr,_tmpDuration,_tmpFilePath,_tmpDevId,_tmpUid,_tmpIsSync,_tmpIsDelete,_tmpIsDownload,_tmpFileUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalFileBean> queryDeviceFile(final String uid, final String devId) {
    // Narrows queryAllFile to one device, so a row must match both uid and devId; order stays
    // oldest first.
    final String _sql = "select *  from local_file where uid = ? and devId = ? order by createTime ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    _argIndex = 2;
    // devId fills the second placeholder, after uid; swapping the two would match the wrong rows
    // without any error.
    _statement.bindString(_argIndex, devId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createDateStr");
      final int _cursorIndexOfCreateTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStr");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      // An unknown uid or devId yields an empty list rather than null.
      final List<LocalFileBean> _result = new ArrayList<LocalFileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalFileBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final byte _tmpFileType;
        _tmpFileType = (byte) _cursor.getShort(_cursorIndexOfFileType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateDateStr;
        _tmpCreateDateStr = _cursor.getString(_cursorIndexOfCreateDateStr);
        final String _tmpCreateTimeStr;
        _tmpCreateTimeStr = _cursor.getString(_cursorIndexOfCreateTimeStr);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        final boolean _tmpIsDelete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelete);
        _tmpIsDelete = _tmp_1 != 0;
        final Boolean _tmpIsDownload;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDownload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownload);
        }
        if (_tmp_2 == null) {
          _tmpIsDownload = null;
        } else {
          _tmpIsDownload = _tmp_2 != 0;
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item = new LocalFileBean(_tmpId,_tmpFileName,_tmpFileType,_tmpCreateTime,_tmpCreateDateStr,_tmpCreateTimeStr,_tmpDuration,_tmpFilePath,_tmpDevId,_tmpUid,_tmpIsSync,_tmpIsDelete,_tmpIsDownload,_tmpFileUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed here even if a bean constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalFileBean> queryDeviceFileLastThree(final String uid, final String devId,
      final byte fileImageType, final byte fileVideoType) {
    // Unlike the other list queries this one sorts newest first and stops at three rows, and it
    // keeps only rows whose fileType equals one of the two codes given; passing the same code
    // twice limits the result to that single type.
    final String _sql = "select *  from local_file where uid = ? and devId = ? and (fileType= ? or fileType= ?) order by createTime DESC limit 3 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    _argIndex = 2;
    _statement.bindString(_argIndex, devId);
    _argIndex = 3;
    // The byte codes are widened to long with their sign kept, so -56 is bound as -56 and matches
    // only a row stored with that same signed value.
    _statement.bindLong(_argIndex, fileImageType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, fileVideoType);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createDateStr");
      final int _cursorIndexOfCreateTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStr");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      // Result holds between zero and three beans, the most recent first.
      final List<LocalFileBean> _result = new ArrayList<LocalFileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalFileBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final byte _tmpFileType;
        _tmpFileType = (byte) _cursor.getShort(_cursorIndexOfFileType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateDateStr;
        _tmpCreateDateStr = _cursor.getString(_cursorIndexOfCreateDateStr);
        final String _tmpCreateTimeStr;
        _tmpCreateTimeStr = _cursor.getString(_cursorIndexOfCreateTimeStr);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        final boolean _tmpIsDelete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelete);
        _tmpIsDelete = _tmp_1 != 0;
        final Boolean _tmpIsDownload;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDownload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownload);
        }
        if (_tmp_2 == null) {
          _tmpIsDownload = null;
        } else {
          _tmpIsDownload = _tmp_2 != 0;
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        // The mapping is identical to the other list queries, so a schema change must be repeated
        // in every one of them.
        _item = new LocalFileBean(_tmpId,_tmpFileName,_tmpFileType,_tmpCreateTime,_tmpCreateDateStr,_tmpCreateTimeStr,_tmpDuration,_tmpFilePath,_tmpDevId,_tmpUid,_tmpIsSync,_tmpIsDelete,_tmpIsDownload,_tmpFileUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other reads: close the cursor, then return the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void syncFilePath(final long id, final String filePath, final String fileName) {
    // Blocking guard again, because a transaction is opened further down.
    this.db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; the statement was compiled once and is
    // reused across calls.
    final SupportSQLiteStatement _stmt = syncFilePathStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, filePath);
    _argIndex = 2;
    _stmt.bindString(_argIndex, fileName);
    _argIndex = 3;
    // The row id goes last, matching the where clause at the end of the UPDATE.
    _stmt.bindLong(_argIndex, id);
    try {
      // The inner try commits only after executeUpdateDelete succeeds; the outer try makes sure
      // the shared statement is released even if beginning or ending the transaction throws.
      db.beginTransaction();
      try {
        // The number of changed rows is discarded, so an id that matches no row leaves the table
        // unchanged and the caller gets no sign of it.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // Releasing hands the statement back for the next syncFilePath call; skipping it would leave
      // the statement counted as in use.
      syncFilePathStatement.release(_stmt);
    }
  }

  @Override
  public List<LocalFileBean> queryAllFile(final String uid, final int top) {
    final String _sql = "select *  from local_file where uid = ?  order by createTime limit ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    _argIndex = 2;
    // top is bound as the LIMIT; 0 gives an empty list, and a negative value lifts the limit in
    // SQLite so every row for the uid is returned.
    _statement.bindLong(_argIndex, top);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createDateStr");
      final int _cursorIndexOfCreateTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStr");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      // Presized list again; its size never exceeds top when top is positive.
      final List<LocalFileBean> _result = new ArrayList<LocalFileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalFileBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final byte _tmpFileType;
        // Same short-to-byte read of fileType as the other queries, with the same wrapping for
        // values above 127.
        _tmpFileType = (byte) _cursor.getShort(_cursorIndexOfFileType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateDateStr;
        _tmpCreateDateStr = _cursor.getString(_cursorIndexOfCreateDateStr);
        final String _tmpCreateTimeStr;
        _tmpCreateTimeStr = _cursor.getString(_cursorIndexOfCreateTimeStr);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        final boolean _tmpIsDelete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelete);
        _tmpIsDelete = _tmp_1 != 0;
        final Boolean _tmpIsDownload;
        final Integer _tmp_2;
        // NULL isDownload maps to null here too, so callers must not unbox it without a check.
        if (_cursor.isNull(_cursorIndexOfIsDownload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownload);
        }
        if (_tmp_2 == null) {
          _tmpIsDownload = null;
        } else {
          _tmpIsDownload = _tmp_2 != 0;
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        // Bean built with the same argument order as every other read.
        _item = new LocalFileBean(_tmpId,_tmpFileName,_tmpFileType,_tmpCreateTime,_tmpCreateDateStr,_tmpCreateTimeStr,_tmpDuration,_tmpFilePath,_tmpDevId,_tmpUid,_tmpIsSync,_tmpIsDelete,_tmpIsDownload,_tmpFileUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed before the list reaches the caller, so the returned beans do not
      // depend on the cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
