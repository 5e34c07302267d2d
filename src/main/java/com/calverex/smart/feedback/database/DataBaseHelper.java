/*
 * Keeps one SQLite database per current user, holding the feedback table, and shares a single
 * connection counted by openDatabase and closeDatabase. getInstance builds the helper lazily for
 * the current uid. destroyInstance closes it, so the next getInstance rebinds to whichever user is
 * current then.
 */
package com.calverex.smart.feedback.database;

import android.content.Context;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.feedback.database.provider.FeedbackDb;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import java.util.concurrent.atomic.AtomicInteger;

public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DataBaseHelper";
    // 数据库名
    private static final String DATABASE_NAME = "tramsayut";
    // 数据库版本
    private static final int DATABASE_VERSION = 1;

    private static DataBaseHelper DBHelper;
    // 共享的数据库连接，通过引用计数决定何时关闭
    private static SQLiteDatabase mDatabase;
    /**
     * Number of openDatabase calls not yet released by closeDatabase.
     */
    private volatile AtomicInteger mReference = new AtomicInteger(0);

    private DataBaseHelper(Context context, String uid) {
        // The file name is DATABASE_NAME reversed, then an underscore and the uid, so each user
        // gets a separate database file.
        super(context, new StringBuilder(DATABASE_NAME).reverse().toString() + "_" + uid, null, DATABASE_VERSION);
    }

    public static void destroyInstance() {
        synchronized (DataBaseHelper.class) {
            if (DBHelper != null) {
                DBHelper.close();
                DBHelper = null;
            }
        }
    }

    /**
     * 获取单例引用
     */
    public static DataBaseHelper getInstance() {
        synchronized (DataBaseHelper.class) {
            if (DBHelper == null) {
                // The uid is read only when no helper exists, so a change of user takes effect
                // only after destroyInstance.
                String uid = ThingHomeSdk.getUserInstance().getUser().getUid();
                DBHelper = new DataBaseHelper(MicroContext.getApplication(), uid);
            }
            return DBHelper;
        }
    }


    public synchronized SQLiteDatabase openDatabase() {
        if (mDatabase == null || !mDatabase.isOpen()) {
            mDatabase = getWritableDatabase();
        }
        // Every call counts, even when the existing connection is reused, so each call needs its
        // own closeDatabase.
        mReference.incrementAndGet();
        return mDatabase;
    }

    /**
     * Example: two opens give a count of 2. The first close leaves 1 and the connection stays
     * open; the second reaches 0 and closes it.
     */
    public void closeDatabase() {
        mReference.decrementAndGet();
        // Only the release that brings the count to zero closes the connection. The count is
        // checked again under the instance lock before closing.
        if (mReference.get() == 0) {
            if (mDatabase == null) {
                return;
            }
            synchronized (this) {
                if (mReference.get() == 0) {
                    if (mDatabase != null) {
                        mDatabase.close();
                        mDatabase = null;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        L.d(TAG, "onCreate");
        db.execSQL(FeedbackDb.SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        L.d(TAG, "onUpgrade:" + oldVersion + "," + newVersion);
    }

    /**
     * The empty override keeps SQLiteOpenHelper from throwing its default SQLiteException when the
     * file's version is higher than DATABASE_VERSION.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
