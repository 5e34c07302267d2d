/*
 * Stores and reads the feedback messages of one conversation, keyed by hdId and hdType, in the
 * local feedback table. replaceFeedback deletes the conversation's rows and inserts the new list
 * in one transaction. getFeedbackMsg reads the rows back in time order. Both methods get the
 * database from DataBaseHelper and close it in finally, so each open is paired with a close even
 * when a call throws.
 */
package com.calverex.smart.feedback.database.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calverex.smart.feedback.base.bean.FeedbackMsgBean;
import com.calverex.smart.feedback.database.DataBaseHelper;

import java.util.ArrayList;

/**
 * The feedback messages kept on the phone, per hdId and hdType, in the user's feedback table.
 */
public class FeedbackSet {

    /**
     * The delete and the query share this clause so that both match the same rows; its arguments
     * go hdId first, then hdType.
     */
    private static final String WHERE_CONVERSATION = FeedbackDb.KEY_HDID + "=? AND " + FeedbackDb.KEY_HDTYPE + "=?";

    /**
     * Replaces the messages kept for one conversation with the given ones.
     */
    public static void replaceFeedback(String hdId, int hdType, ArrayList<FeedbackMsgBean> messages) {
        DataBaseHelper helper = DataBaseHelper.getInstance();
        SQLiteDatabase db = helper.openDatabase();
        db.beginTransaction();
        try {
            // String.valueOf turns a null hdId into the text "null", the same value the inserts
            // below store, so a null id still matches its own rows.
            db.delete(FeedbackDb.TABLE_FEEDBACK, WHERE_CONVERSATION, new String[]{String.valueOf(hdId), String.valueOf(hdType)});
            for (FeedbackMsgBean message : messages) {
                ContentValues values = new ContentValues();
                values.put(FeedbackDb.KEY_HDID, String.valueOf(hdId));
                values.put(FeedbackDb.KEY_HDTYPE, hdType);
                values.put(FeedbackDb.KEY_CONTENT, message.getContent());
                values.put(FeedbackDb.KEY_CTIME, message.getCtime());
                values.put(FeedbackDb.KEY_TYPE, message.getType());
                db.insert(FeedbackDb.TABLE_FEEDBACK, null, values);
            }
            // If anything throws before this mark, endTransaction rolls back the delete as well,
            // and the old messages stay.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The database is closed only after the transaction has ended.
            helper.closeDatabase();
        }
    }

    /**
     * The messages kept for one conversation, oldest first.
     */
    public static ArrayList<FeedbackMsgBean> getFeedbackMsg(String hdId, int hdType) {
        ArrayList<FeedbackMsgBean> messages = new ArrayList<>();
        DataBaseHelper helper = DataBaseHelper.getInstance();
        SQLiteDatabase db = helper.openDatabase();
        // Try-with-resources closes the cursor before the finally closes the database.
        try (Cursor cursor = db.query(FeedbackDb.TABLE_FEEDBACK,
                new String[]{FeedbackDb.KEY_CONTENT, FeedbackDb.KEY_CTIME, FeedbackDb.KEY_TYPE},
                WHERE_CONVERSATION, new String[]{String.valueOf(hdId), String.valueOf(hdType)},
                null, null, FeedbackDb.KEY_CTIME + "," + FeedbackDb.KEY_ID)) {
            while (cursor.moveToNext()) {
                FeedbackMsgBean message = new FeedbackMsgBean();
                // Column indexes follow the projection: 0 is content, 1 is ctime, 2 is type.
                message.setContent(cursor.getString(0));
                message.setCtime(cursor.getInt(1));
                message.setType(cursor.getInt(2));
                messages.add(message);
            }
        } finally {
            helper.closeDatabase();
        }
        return messages;
    }
}
