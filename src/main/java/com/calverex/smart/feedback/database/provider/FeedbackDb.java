/*
 * Names the feedback table and its columns, and holds the CREATE TABLE statement that
 * DataBaseHelper.onCreate runs.
 */
package com.calverex.smart.feedback.database.provider;

public class FeedbackDb {

    public static final String TABLE_FEEDBACK = "feedback";

    public static final String KEY_ID = "id";

    public static final String KEY_HDID = "hdId";

    public static final String KEY_HDTYPE = "hdType";

    //反馈内容
    public static final String KEY_CONTENT = "content";

    //创建时间
    public static final String KEY_CTIME = "ctime";

    public static final String KEY_TYPE = "type";

    /**
     * id is an INTEGER PRIMARY KEY, so SQLite fills it from the rowid when an insert omits it.
     * hdId is the only required column; the others fall back to their defaults.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_FEEDBACK +
            " (" + KEY_ID + " INTEGER PRIMARY KEY," +
            KEY_HDID + " varchar(100) NOT NULL," +
            KEY_HDTYPE + " TINYINT  DEFAULT 0," +
            KEY_CONTENT + " text DEFAULT ''," +
            KEY_CTIME + " INTEGER DEFAULT 0," +
            KEY_TYPE + " TINYINT DEFAULT 0);";
}
