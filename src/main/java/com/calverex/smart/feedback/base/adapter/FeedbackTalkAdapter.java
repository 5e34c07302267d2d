/*
 * Shows each conversation in the shared feedback row: its title and its last message's content,
 * with no time.
 */
package com.calverex.smart.feedback.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.feedback.base.bean.FeedbackTalkBean;

import java.util.ArrayList;

/**
 * The feedback conversations: what each is about and its last message.
 */
public class FeedbackTalkAdapter extends FeedbackRowAdapter<FeedbackTalkBean> {

    public FeedbackTalkAdapter(Context context, ArrayList<FeedbackTalkBean> data) {
        super(context, data);
    }

    @Override
    protected void bind(View row, TextView title, TextView content, TextView time, FeedbackTalkBean talk) {
        title.setText(talk.getTitle());
        content.setText(talk.getContent());
        // Hidden on every bind, so a reused row never shows a time.
        time.setVisibility(View.GONE);
    }
}
