/*
 * Shows each message of one conversation in the shared feedback row: the content and the send
 * time, with the title hidden. FeedbackRowAdapter.getView calls bind once for each position.
 */
package com.calverex.smart.feedback.base.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.feedback.base.bean.FeedbackMsgBean;

import java.util.ArrayList;

/**
 * The messages of one feedback conversation: each message with its time.
 */
public class FeedbackAdapter extends FeedbackRowAdapter<FeedbackMsgBean> {

    public FeedbackAdapter(Context context, ArrayList<FeedbackMsgBean> data) {
        super(context, data);
    }

    @Override
    protected void bind(View row, TextView title, TextView content, TextView time, FeedbackMsgBean message) {
        title.setVisibility(View.GONE);
        content.setText(message.getContent());
        // ctime is in seconds and is widened to long before the multiplication, so 1700000000
        // becomes 1700000000000 ms instead of overflowing int.
        time.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getCtime() * 1000L));
    }
}
