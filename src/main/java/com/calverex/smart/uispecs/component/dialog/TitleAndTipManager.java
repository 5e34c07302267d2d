/*
 * Dialog header with a title and a tip, built on the title-and-tip layout. The constructor stores
 * the texts and flags and then runs initView, which reads them. A null or empty title or tip hides
 * that view. The line between them is made visible when hasLine is true and is otherwise left as
 * the layout sets it. When bold is true the title is 16dp, fake-bold and uses the title color;
 * otherwise it is 14dp, regular weight and uses the secondary title color.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.edittext.AlignTextVIew;

public class TitleAndTipManager extends ITitleManager {

    private TextView mTvTitle;
    private TextView mTvTip;

    private View mViewLine;

    private String title;
    private String tip;

    private boolean isOnLeft;
    private boolean bold;
    private boolean hasLine;



    public TitleAndTipManager(Context context, String title, String tip, boolean bold) {
        // Defaults isOnLeft to true.
        this(context, title, tip, bold, true);
    }

    public TitleAndTipManager(Context context, String title, String tip, boolean bold, boolean isOnLeft) {
        // Defaults hasLine to false.
        this(context, title, tip, bold, isOnLeft, false);
    }



    /**
     * @param context
     * @param title
     * @param tip
     * @param bold
     * @param isOnLeft  设置tip 显示在左侧还是右侧，目前只有aligntextview 用到
     * @param hasLine   添加title与tip之间是否有一条线
     */
    public TitleAndTipManager(Context context, String title, String tip, boolean bold, boolean isOnLeft, boolean hasLine) {
        super(context, R.layout.uipsecs_layout_family_dialog_title_and_tip);
        this.title = title;
        this.tip = tip;
        this.bold = bold;
        this.isOnLeft = isOnLeft;
        this.hasLine = hasLine;
        initView();
    }

    private void initView() {
        mTvTitle = (TextView) mContentView.findViewById(R.id.tv_title);
        mTvTip = (TextView) mContentView.findViewById(R.id.tv_tip);

        mViewLine = mContentView.findViewById(R.id.view_line);
        if (hasLine) {
            mViewLine.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tip)) {
            mTvTip.setVisibility(View.VISIBLE);
            // Only a tip view that is an AlignTextVIew takes the left or right placement; a plain
            // TextView leaves isOnLeft unused.
            if(mTvTip instanceof AlignTextVIew){
                ((AlignTextVIew) mTvTip).setIsOnLeft(isOnLeft);
            }
            mTvTip.setText(tip);
        } else {
            mTvTip.setVisibility(View.GONE);
        }
        // The title's paint is fetched once, and the fake-bold setting is applied to it below in
        // both branches.
        TextPaint tp = mTvTitle.getPaint();
        if (bold) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            // Resolves the color through the weakly held context, so this runs while the
            // constructor's context is still reachable.
            mTvTitle.setTextColor(activityWeakReference.get().getResources().getColor(R.color.uispecs_text_color_title));
            // Fake bold is drawn by the paint, which emboldens the current typeface without
            // needing a bold font.
            tp.setFakeBoldText(true);
        } else {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mTvTitle.setTextColor(activityWeakReference.get().getResources()
                    .getColor(R.color.uispecs_text_color_title_second));
            tp.setFakeBoldText(false);
        }
    }

}
