/*
 * Holder for a clickable text row showing a title, a trailing "more" icon and a red dot. The views
 * are looked up once when the holder is constructed. update refreshes the title and the red-dot
 * visibility for each bound bean.
 */
package com.calverex.smart.uispec.list.plug.text.clickable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispec.list.plug.text.AbsTextViewHolder;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.TextViewDrawableShader;

public class ClickableTextViewHolder extends AbsTextViewHolder<ClickableTextBean> {
    private final View mView;

    private final TextView titleView;

    private ImageView ivRedDot;

    public ClickableTextViewHolder(View view) {
        super(view);
        mView = view.findViewById(R.id.fl_item);
        titleView = view.findViewById(R.id.menu_list_title);
        ivRedDot = view.findViewById(R.id.iv_red_dot);

        TextView ivMore = view.findViewById(R.id.iv_more);
        // The "more" drawable is the third of four drawable slots, and it is tinted with the
        // colour returned by ThingTheme.INSTANCE.B6().getN6().
        TextViewDrawableShader.setDrawable(ivMore,new Drawable[] {
                null,null, ContextCompat.getDrawable(view.getContext(),R.drawable.baselist_text_more) ,null},
                ColorStateList.valueOf(ThingTheme.INSTANCE.B6().getN6()));
    }

    public ImageView getIvRedDot() {
        return ivRedDot;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getmView() {
        return mView;
    }

    @Override
    public void update(ClickableTextBean bean) {
        // The super call stores the bean as the tag, which Clickable needs to report the clicked
        // item.
        super.update(bean);
        titleView.setText(bean.getText());

        // Visibility is set both ways on every bind so a recycled holder does not keep a dot from
        // an earlier bean.
        ivRedDot.setVisibility(bean.hasNew()?View.VISIBLE:View.GONE);
    }
}
