/*
 * Single-title dialog header that inflates the title layout and styles its one TextView. When bold
 * is true the title is 16dp, fake-bold and uses the title color; otherwise it is 14dp, regular
 * weight and uses the secondary title color.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;

public class TitleManager extends ITitleManager {

    private TextView mTvTitle;

    private String title;

    private boolean bold;

    public TitleManager(Context context, String title, boolean bold) {
        super(context, R.layout.uipsecs_layout_family_dialog_title);
        this.title = title;
        this.bold = bold;
        initView();
    }

    private void initView() {
        mTvTitle = (TextView) mContentView.findViewById(R.id.tv_title);
        // A null or empty title leaves the view's text untouched, and the view stays visible,
        // unlike in the title-and-tip header.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        TextPaint tp = mTvTitle.getPaint();
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bold ? 16 : 14);
        mTvTitle.setTextColor(activityWeakReference.get().getResources()
                .getColor(bold ? R.color.uispecs_text_color_title : R.color.uispecs_text_color_title_second));
        tp.setFakeBoldText(bold);
    }

}
