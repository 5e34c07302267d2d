/*
 * Implements the UserDeviceDao interface on a RoomDatabase and stores UserDeviceBean rows in the
 * user_device table. Inserts go through one insertion adapter that writes all fifteen columns.
 * Deletes and single-column updates go through eight reusable shared statements, and each of them
 * is limited by userId. Every write runs in its own transaction, opened only after Room's
 * suspending-transaction check. Reads build a fresh RoomSQLiteQuery per call, run it through
 * DBUtil, rebuild beans from cursor rows, and close the cursor and release the query in a finally
 * block. Nullable Boolean columns are stored as 1, 0 or NULL, and any nonzero value reads back as
 * true.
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

import com.solleza.hw.data.bean.UserDeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class holds only the database reference and the prepared-statement holders, all final and
 * assigned once in the constructor. Any per-call state lives in locals or in statements acquired
 * and released within a single method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDeviceDao_Impl implements UserDeviceDao {
    // The database that every statement and query is built against and that every transaction is
    // begun and ended on.
    private final RoomDatabase __db;

    // Writes whole UserDeviceBean rows, one per entity, with insert-or-replace semantics; both
    // insert methods share this single adapter.
    private final EntityInsertionAdapter<UserDeviceBean> __insertionAdapterOfUserDeviceBean;

    // Backs deleteAll. Each SharedSQLiteStatement field must be acquired, bound, executed and then
    // released, and the release happens in a finally block so the holder stays usable after a
    // failure.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Backs deleteDeviceById: removes the rows matching one user and one device id.
    private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceById;

    // Backs deleteDeviceByFlag: removes the rows matching a user, a home and an exact flag string.
    private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceByFlag;

    // Backs updateDeviceStatus, which writes isSelect for one user's device.
    private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceStatus;

    // Backs updateDeviceResolution, which writes resolutionIdx for one user's device.
    private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceResolution;

    // Backs updateDeviceName, which writes devName for one user's device.
    private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;

    // Backs updateDeviceMute, which writes mute for one user's device.
    private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceMute;

    // Backs updateDeviceLocalFile, which writes localFileImgJson for one user's device.
    private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLocalFile;

    // Wires the adapter and all eight shared statements to the given database up front. No SQL
    // runs here; each holder supplies its SQL text through createQuery and is only executed by the
    // DAO method that owns it.
    public UserDeviceDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The adapter pairs createQuery with bind. Bind must fill placeholders in exactly the
        // order of the column list below, so adding or reordering a column means changing both
        // together.
        this.__insertionAdapterOfUserDeviceBean = new EntityInsertionAdapter<UserDeviceBean>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing row's key or unique
                // constraint replaces that row entirely. Values set earlier through the update
                // methods, such as isSelect, mute or devName, are then overwritten by whatever the
                // bean carries, including NULLs.
                return "INSERT OR REPLACE INTO `user_device` (`devId`,`productId`,`ip`,`ownerId`,`homeId`,`roomId`,`mac`,`flag`,`isSelect`,`devName`,`addTime`,`resolutionIdx`,`mute`,`localFileImgJson`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder numbers follow the INSERT column list: 1 devId, 2 productId, 3 ip, 4
            // ownerId, 5 homeId, 6 roomId, 7 mac, 8 flag, 9 isSelect, 10 devName, 11 addTime, 12
            // resolutionIdx, 13 mute, 14 localFileImgJson, 15 userId.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UserDeviceBean entity) {
                // devId is bound with no null check, unlike the other text columns, so a bean
                // passed to insert must carry a non-null devId.
                statement.bindString(1, entity.getDevId());
                // Each nullable reference field takes the same two-way path: a null field becomes
                // SQL NULL, and anything else is bound with its typed bind call.
                if (entity.getProductId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getProductId());
                }
                if (entity.getIp() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIp());
                }
                if (entity.getOwnerId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getOwnerId());
                }
                // homeId and roomId come from primitive getters, so they are always bound as
                // numbers and never as NULL.
                statement.bindLong(5, entity.getHomeId());
                statement.bindLong(6, entity.getRoomId());
                if (entity.getMac() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getMac());
                }
                if (entity.getFlag() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFlag());
                }
                // The nullable Boolean is turned into a nullable Integer first, keeping three
                // states: TRUE becomes 1, FALSE becomes 0, and null stays null so the column is
                // set to NULL rather than 0.
                final Integer _tmp;
                if (entity.isSelect() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isSelect() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }
                if (entity.getDevName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDevName());
                }
                // addTime is a nullable Long; when present it is bound as a 64-bit integer, and
                // the list query later sorts on this value.
                if (entity.getAddTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getAddTime());
                }
                if (entity.getResolutionIdx() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getResolutionIdx());
                }
                // mute uses the same three-state conversion as isSelect: Boolean.TRUE gives 1,
                // Boolean.FALSE gives 0, and null gives NULL.
                final Integer _tmp_1;
                if (entity.getMute() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getMute() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_1);
                }
                if (entity.getLocalFileImgJson() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getLocalFileImgJson());
                }
                // userId is null-checked here, but every delete, update and query method binds its
                // userID with bindString and compares with "=". A row inserted with a NULL userId
                // is therefore never matched by those methods, because NULL never equals a bound
                // value.
                if (entity.getUserId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getUserId());
                }
            }
        };
        // Despite the method name, the WHERE clause limits this delete to one user within one
        // home; rows of other homes or users stay.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM user_device where userId= ? AND homeId= ?";
            }
        };
        this.__preparedStmtOfDeleteDeviceById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM user_device where userId= ? AND devId =?";
            }
        };
        // flag is compared with "=", so only exact string matches are deleted, and rows whose flag
        // is NULL are never matched.
        this.__preparedStmtOfDeleteDeviceByFlag = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM user_device where userId= ? AND homeId= ? AND flag = ?";
            }
        };
        // Only the isSelect of the one matching row changes. Other devices keep their current
        // isSelect values, so any exclusivity between devices depends on the caller.
        this.__preparedStmtOfUpdateDeviceStatus = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "update user_device set isSelect=? where userId= ? AND devId = ?";
            }
        };
        this.__preparedStmtOfUpdateDeviceResolution = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "update user_device set resolutionIdx=? where userId= ? AND devId = ?";
            }
        };
        this.__preparedStmtOfUpdateDeviceName = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "update user_device set devName=? where userId= ? AND devId = ?";
            }
        };
        this.__preparedStmtOfUpdateDeviceMute = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "update user_device set mute=? where userId= ? AND devId = ?";
            }
        };
        this.__preparedStmtOfUpdateDeviceLocalFile = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "update user_device set localFileImgJson=? where userId= ? AND devId = ?";
            }
        };
    }

    // Inserts the given beans in one transaction, so either all of them are written or none are.
    // An empty array runs an empty transaction that commits with no change.
    @Override
    public void insertDevice(final UserDeviceBean... bean) {
        // Room's guard against running this blocking call while a coroutine-based transaction is
        // in progress that this thread cannot join; it throws instead of risking a deadlock.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any bean fails to insert, the exception skips setTransactionSuccessful, and
            // endTransaction then rolls back every bean already written in this call.
            __insertionAdapterOfUserDeviceBean.insert(bean);
            // Marks the work to be committed; endTransaction commits only when this flag was set,
            // and otherwise it rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The list variant has the same all-or-nothing transaction as insertDevice and iterates the
    // list through the adapter's Iterable overload.
    @Override
    public void insertDeviceList(final ArrayList<UserDeviceBean> deviceBeans) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserDeviceBean.insert(deviceBeans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes every device of the given user in the given home. The affected-row count from
    // executeUpdateDelete is discarded, so the caller cannot tell whether anything was removed.
    @Override
    public void deleteAll(final String userID, final long homeId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally releases it even if begin, execute or end throws, so the holder is not left
        // locked for later calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // bindString gives no null path, so userID must be non-null here and in every other method
        // of this DAO.
        _stmt.bindString(1, userID);
        _stmt.bindLong(2, homeId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Deletes the row or rows for this user and device id in one transaction. A device id that
    // does not exist for this user silently deletes nothing.
    @Override
    public void deleteDeviceById(final String userID, final String deviceId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceById.acquire();
        _stmt.bindString(1, userID);
        _stmt.bindString(2, deviceId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteDeviceById.release(_stmt);
        }
    }

    // Placeholders are bound in SQL order: 1 userId, 2 homeId, 3 flag. For example, user "u1",
    // home 7 and flag "x" delete only the rows whose three values all match exactly.
    @Override
    public void deleteDeviceByFlag(final String userID, final long homeId, final String flag) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceByFlag.acquire();
        _stmt.bindString(1, userID);
        _stmt.bindLong(2, homeId);
        _stmt.bindString(3, flag);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteDeviceByFlag.release(_stmt);
        }
    }

    // Writes isSelect as 1 or 0 for one user's device. The primitive boolean means this path can
    // never store NULL, unlike the insert path.
    @Override
    public void updateDeviceStatus(final String userID, final String deviceId,
            final boolean isSelect) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceStatus.acquire();
        // The argument indexes follow the SQL text: 1 is the new isSelect value from the SET
        // clause, then 2 userId and 3 devId from the WHERE clause.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isSelect ? 1 : 0);
        _argIndex = 2;
        _stmt.bindString(_argIndex, userID);
        _argIndex = 3;
        _stmt.bindString(_argIndex, deviceId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateDeviceStatus.release(_stmt);
        }
    }

    // Stores resolutionIdx as a number for one user's device. Any int is accepted unchecked, so
    // range rules, if any, belong to the caller.
    @Override
    public void updateDeviceResolution(final String userID, final String deviceId,
            final int resolutionIdx) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceResolution.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, resolutionIdx);
        _argIndex = 2;
        _stmt.bindString(_argIndex, userID);
        _argIndex = 3;
        _stmt.bindString(_argIndex, deviceId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateDeviceResolution.release(_stmt);
        }
    }

    // Renames one user's device. devname goes through bindString, so it must be non-null, and this
    // method cannot set devName back to NULL.
    @Override
    public void updateDeviceName(final String userID, final String deviceId, final String devname) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, devname);
        _argIndex = 2;
        _stmt.bindString(_argIndex, userID);
        _argIndex = 3;
        _stmt.bindString(_argIndex, deviceId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateDeviceName.release(_stmt);
        }
    }

    // Stores mute as 1 for true and 0 for false on one user's device. queryDeviceMuteByDevice
    // reads the same column back into a Boolean.
    @Override
    public void updateDeviceMute(final String userID, final String deviceId, final boolean mute) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceMute.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, mute ? 1 : 0);
        _argIndex = 2;
        _stmt.bindString(_argIndex, userID);
        _argIndex = 3;
        _stmt.bindString(_argIndex, deviceId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateDeviceMute.release(_stmt);
        }
    }

    // Replaces the stored localFileImgJson text for one user's device. The string is stored as
    // given, with no parsing, and must be non-null because of bindString.
    @Override
    public void updateDeviceLocalFile(final String userID, final String deviceId,
            final String jsonString) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLocalFile.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, jsonString);
        _argIndex = 2;
        _stmt.bindString(_argIndex, userID);
        _argIndex = 3;
        _stmt.bindString(_argIndex, deviceId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateDeviceLocalFile.release(_stmt);
        }
    }

    // Returns one device of the user in the given home whose isSelect equals the requested status,
    // or null when none matches. With LIMIT 1 and no ORDER BY, the choice among several matches is
    // left to SQLite.
    @Override
    public UserDeviceBean getSelectDevice(final String userID, final long HomeId,
            final boolean status) {
        final String _sql = "select * FROM user_device where userId= ? AND isSelect = ? AND homeId= ? limit 1";
        // The acquired query is sized for three arguments, one per placeholder. It is released in
        // the finally block after the cursor closes, so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Bind order follows the placeholders rather than the parameter list: userId first, then
        // status, then homeId. For example, status true with home 5 matches isSelect = 1 and
        // homeId = 5.
        _statement.bindString(_argIndex, userID);
        _argIndex = 2;
        // Only rows stored with exactly 1 or 0 can match, and a row whose isSelect is NULL is
        // never returned by either status.
        _statement.bindLong(_argIndex, status ? 1 : 0);
        _argIndex = 3;
        _statement.bindLong(_argIndex, HomeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, because SELECT * returns columns in table
            // order. A missing column throws here before any row is read.
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
            final int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfResolutionIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionIdx");
            final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
            final int _cursorIndexOfLocalFileImgJson = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileImgJson");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final UserDeviceBean _result;
            // moveToFirst returns false on an empty result, which leads to the null return below.
            if (_cursor.moveToFirst()) {
                final String _tmpDevId;
                // devId is read with no null check, matching the insert side that always binds it.
                _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpIp;
                if (_cursor.isNull(_cursorIndexOfIp)) {
                    _tmpIp = null;
                } else {
                    _tmpIp = _cursor.getString(_cursorIndexOfIp);
                }
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                // homeId and roomId map to primitive longs in the bean, so they are read directly
                // with no null branch.
                final long _tmpHomeId;
                _tmpHomeId = _cursor.getLong(_cursorIndexOfHomeId);
                final long _tmpRoomId;
                _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
                final String _tmpMac;
                if (_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = null;
                } else {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac);
                }
                final String _tmpFlag;
                if (_cursor.isNull(_cursorIndexOfFlag)) {
                    _tmpFlag = null;
                } else {
                    _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
                }
                final Boolean _tmpIsSelect;
                final Integer _tmp;
                // The two-step decode mirrors the insert: NULL becomes a null Boolean, 0 becomes
                // false, and any other integer becomes true. A stored 2, for example, would read
                // as true.
                if (_cursor.isNull(_cursorIndexOfIsSelect)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
                }
                if (_tmp == null) {
                    _tmpIsSelect = null;
                } else {
                    _tmpIsSelect = _tmp != 0;
                }
                final String _tmpDevName;
                if (_cursor.isNull(_cursorIndexOfDevName)) {
                    _tmpDevName = null;
                } else {
                    _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                }
                // addTime is read as a boxed Long, so a NULL stays null instead of turning into 0.
                final Long _tmpAddTime;
                if (_cursor.isNull(_cursorIndexOfAddTime)) {
                    _tmpAddTime = null;
                } else {
                    _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                }
                final Integer _tmpResolutionIdx;
                if (_cursor.isNull(_cursorIndexOfResolutionIdx)) {
                    _tmpResolutionIdx = null;
                } else {
                    _tmpResolutionIdx = _cursor.getInt(_cursorIndexOfResolutionIdx);
                }
                final Boolean _tmpMute;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMute)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfMute);
                }
                if (_tmp_1 == null) {
                    _tmpMute = null;
                } else {
                    _tmpMute = _tmp_1 != 0;
                }
                final String _tmpLocalFileImgJson;
                if (_cursor.isNull(_cursorIndexOfLocalFileImgJson)) {
                    _tmpLocalFileImgJson = null;
                } else {
                    _tmpLocalFileImgJson = _cursor.getString(_cursorIndexOfLocalFileImgJson);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                // Constructor arguments follow the same fifteen-column order as the INSERT
                // statement, so a column change must be reflected in both places.
                _result = new UserDeviceBean(_tmpDevId,_tmpProductId,_tmpIp,_tmpOwnerId,_tmpHomeId,_tmpRoomId,_tmpMac,_tmpFlag,_tmpIsSelect,_tmpDevName,_tmpAddTime,_tmpResolutionIdx,_tmpMute,_tmpLocalFileImgJson,_tmpUserId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the found and not-found
            // paths and when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns null when the user has no such device or when its mute column is NULL, false when it
    // stores 0, and true for any other number. The caller must therefore treat null as a third,
    // unknown state.
    @Override
    public Boolean queryDeviceMuteByDevice(final String userID, final String deviceId) {
        final String _sql = "select mute FROM user_device where userId= ? AND devId = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userID);
        _argIndex = 2;
        _statement.bindString(_argIndex, deviceId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                // Because the SELECT names a single column, mute is read from position 0 with no
                // name lookup.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                if (_tmp == null) {
                    _result = null;
                } else {
                    _result = _tmp != 0;
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists all devices of one user in one home, oldest addTime first. SQLite sorts NULL before
    // any number in ascending order, so rows without an addTime come at the front.
    @Override
    public List<UserDeviceBean> queryAllDevice(final String userID, final long homeId) {
        final String _sql = "select * FROM user_device Where userId= ? AND homeId= ? ORDER BY addTime ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userID);
        _argIndex = 2;
        _statement.bindLong(_argIndex, homeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
            final int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfResolutionIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionIdx");
            final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
            final int _cursorIndexOfLocalFileImgJson = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileImgJson");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            // The list is pre-sized from the cursor's row count. When nothing matches, an empty
            // list is returned rather than null.
            final List<UserDeviceBean> _result = new ArrayList<UserDeviceBean>(_cursor.getCount());
            // moveToNext starts before the first row, so this loop visits every row exactly once,
            // including the first.
            while (_cursor.moveToNext()) {
                final UserDeviceBean _item;
                final String _tmpDevId;
                _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpIp;
                if (_cursor.isNull(_cursorIndexOfIp)) {
                    _tmpIp = null;
                } else {
                    _tmpIp = _cursor.getString(_cursorIndexOfIp);
                }
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                final long _tmpHomeId;
                _tmpHomeId = _cursor.getLong(_cursorIndexOfHomeId);
                final long _tmpRoomId;
                _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
                final String _tmpMac;
                if (_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = null;
                } else {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac);
                }
                final String _tmpFlag;
                if (_cursor.isNull(_cursorIndexOfFlag)) {
                    _tmpFlag = null;
                } else {
                    _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
                }
                final Boolean _tmpIsSelect;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSelect)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
                }
                if (_tmp == null) {
                    _tmpIsSelect = null;
                } else {
                    _tmpIsSelect = _tmp != 0;
                }
                final String _tmpDevName;
                if (_cursor.isNull(_cursorIndexOfDevName)) {
                    _tmpDevName = null;
                } else {
                    _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                }
                final Long _tmpAddTime;
                if (_cursor.isNull(_cursorIndexOfAddTime)) {
                    _tmpAddTime = null;
                } else {
                    _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                }
                final Integer _tmpResolutionIdx;
                if (_cursor.isNull(_cursorIndexOfResolutionIdx)) {
                    _tmpResolutionIdx = null;
                } else {
                    _tmpResolutionIdx = _cursor.getInt(_cursorIndexOfResolutionIdx);
                }
                final Boolean _tmpMute;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMute)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfMute);
                }
                if (_tmp_1 == null) {
                    _tmpMute = null;
                } else {
                    _tmpMute = _tmp_1 != 0;
                }
                final String _tmpLocalFileImgJson;
                if (_cursor.isNull(_cursorIndexOfLocalFileImgJson)) {
                    _tmpLocalFileImgJson = null;
                } else {
                    _tmpLocalFileImgJson = _cursor.getString(_cursorIndexOfLocalFileImgJson);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                // Each row produces a new bean, added in cursor order so the addTime ordering is
                // kept in the list.
                _item = new UserDeviceBean(_tmpDevId,_tmpProductId,_tmpIp,_tmpOwnerId,_tmpHomeId,_tmpRoomId,_tmpMac,_tmpFlag,_tmpIsSelect,_tmpDevName,_tmpAddTime,_tmpResolutionIdx,_tmpMute,_tmpLocalFileImgJson,_tmpUserId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the roomId of this user's device, or null when no row matches. The boxed Long return
    // is what lets "not found" be told apart from a stored 0.
    @Override
    public Long queryRoomIdByDevice(final String userID, final String deviceId) {
        final String _sql = "select roomId FROM user_device where userId= ? ANd devId = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userID);
        _argIndex = 2;
        _statement.bindString(_argIndex, deviceId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                // A NULL roomId would also give null here, the same result as no matching row.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same lookup pattern as queryRoomIdByDevice, but for homeId: null means no matching row, and
    // any stored number is returned boxed.
    @Override
    public Long queryHomeIdByDevice(final String userID, final String deviceId) {
        final String _sql = "select homeId FROM user_device where userId= ? AND devId = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userID);
        _argIndex = 2;
        _statement.bindString(_argIndex, deviceId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the devId of some row with isSelect = 1 across the whole table. There is no userId
    // or homeId filter, so the row may belong to any user or home, and which one is picked among
    // several is unspecified.
    @Override
    public String getSelectDeviceId() {
        final String _sql = "select devId FROM user_device where isSelect = 1 limit 1";
        // No placeholders, so the query is acquired with an argument count of zero and needs no
        // binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // Both an empty result and a NULL devId give null, checked in one condition.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists this user's devices in one home whose flag equals the given string exactly. Unlike
    // queryAllDevice there is no ORDER BY, so row order is whatever SQLite returns.
    @Override
    public List<UserDeviceBean> queryDeviceByFlag(final String userID, final long HomeId,
            final String flag) {
        final String _sql = "select * FROM user_device where userId= ? AND homeId= ? AND flag = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userID);
        _argIndex = 2;
        _statement.bindLong(_argIndex, HomeId);
        _argIndex = 3;
        _statement.bindString(_argIndex, flag);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
            final int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfResolutionIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionIdx");
            final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
            final int _cursorIndexOfLocalFileImgJson = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileImgJson");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            // The result is pre-sized from the row count and is empty, never null, when nothing
            // matches.
            final List<UserDeviceBean> _result = new ArrayList<UserDeviceBean>(_cursor.getCount());
            // Row mapping here follows the same null rules and constructor order as
            // queryAllDevice, so a change to the bean's columns must be applied to all three read
            // methods.
            while (_cursor.moveToNext()) {
                final UserDeviceBean _item;
                final String _tmpDevId;
                _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpIp;
                if (_cursor.isNull(_cursorIndexOfIp)) {
                    _tmpIp = null;
                } else {
                    _tmpIp = _cursor.getString(_cursorIndexOfIp);
                }
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                final long _tmpHomeId;
                _tmpHomeId = _cursor.getLong(_cursorIndexOfHomeId);
                final long _tmpRoomId;
                _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
                final String _tmpMac;
                if (_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = null;
                } else {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac);
                }
                final String _tmpFlag;
                if (_cursor.isNull(_cursorIndexOfFlag)) {
                    _tmpFlag = null;
                } else {
                    _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
                }
                final Boolean _tmpIsSelect;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSelect)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
                }
                if (_tmp == null) {
                    _tmpIsSelect = null;
                } else {
                    _tmpIsSelect = _tmp != 0;
                }
                final String _tmpDevName;
                if (_cursor.isNull(_cursorIndexOfDevName)) {
                    _tmpDevName = null;
                } else {
                    _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                }
                final Long _tmpAddTime;
                if (_cursor.isNull(_cursorIndexOfAddTime)) {
                    _tmpAddTime = null;
                } else {
                    _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                }
                final Integer _tmpResolutionIdx;
                if (_cursor.isNull(_cursorIndexOfResolutionIdx)) {
                    _tmpResolutionIdx = null;
                } else {
                    _tmpResolutionIdx = _cursor.getInt(_cursorIndexOfResolutionIdx);
                }
                final Boolean _tmpMute;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMute)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfMute);
                }
                if (_tmp_1 == null) {
                    _tmpMute = null;
                } else {
                    _tmpMute = _tmp_1 != 0;
                }
                final String _tmpLocalFileImgJson;
                if (_cursor.isNull(_cursorIndexOfLocalFileImgJson)) {
                    _tmpLocalFileImgJson = null;
                } else {
                    _tmpLocalFileImgJson = _cursor.getString(_cursorIndexOfLocalFileImgJson);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item = new UserDeviceBean(_tmpDevId,_tmpProductId,_tmpIp,_tmpOwnerId,_tmpHomeId,_tmpRoomId,_tmpMac,_tmpFlag,_tmpIsSelect,_tmpDevName,_tmpAddTime,_tmpResolutionIdx,_tmpMute,_tmpLocalFileImgJson,_tmpUserId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reports that no type converters are needed, because every column is stored as text or an
    // integer, and Booleans are converted to 1, 0 or NULL inline.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
