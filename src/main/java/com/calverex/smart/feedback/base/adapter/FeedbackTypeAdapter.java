/*
 * Lays out the feedback type chooser in the shared row. A group title row shows only the title
 * view, and an entry row shows only the content view, both with the bean's title text. The time
 * view is always hidden.
 */
package com.calverex.smart.feedback.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.feedback.base.bean.FeedbackTypeViewBean;

import java.util.ArrayList;

/**
 * The feedback types: group titles (type 0) in bold, then their entries.
 */
public class FeedbackTypeAdapter extends FeedbackRowAdapter<FeedbackTypeViewBean> {

    public FeedbackTypeAdapter(Context context, ArrayList<FeedbackTypeViewBean> data) {
        super(context, data);
    }

    @Override
    protected void bind(View row, TextView title, TextView content, TextView time, FeedbackTypeViewBean type) {
        // Only type 0 counts as a group title; 1 or any other value is shown as an entry.
        boolean groupTitle = type.getType() == 0;
        title.setText(type.getTitle());
        title.setVisibility(groupTitle ? View.VISIBLE : View.GONE);
        content.setText(type.getTitle());
        content.setVisibility(groupTitle ? View.GONE : View.VISIBLE);
        time.setVisibility(View.GONE);
        // Gives each row the bean's own accessibility description, including group title rows.
        row.setContentDescription(type.getContentDescription());
    }
}
