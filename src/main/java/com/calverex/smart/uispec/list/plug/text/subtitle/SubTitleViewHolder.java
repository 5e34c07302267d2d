/*
 * Shows a title and a subtitle for a clickable row. The constructor looks up both text views and
 * puts a tinted "more" drawable on the right of the subtitle. Update lets the parent handle the
 * bean first, then writes the title and the subtitle.
 */
package com.calverex.smart.uispec.list.plug.text.subtitle;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispec.list.plug.text.AbsTextViewHolder;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.TextViewDrawableShader;

public class SubTitleViewHolder extends AbsTextViewHolder<SubTitleClickableBean> {
    private TextView title;

    private TextView subTitle;

    public SubTitleViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.menu_list_title);
        subTitle = view.findViewById(R.id.menu_list_sub_title);


        // The array runs left, top, right, bottom, so the drawable sits right of the subtitle
        // text, tinted with a ThingTheme colour.
        TextViewDrawableShader.setDrawable(subTitle, new Drawable[]{null, null,
                ContextCompat.getDrawable(
                        view.getContext(),
                        R.drawable.baselist_text_more),
                null}, ColorStateList.valueOf(ThingTheme.INSTANCE.B6().getN6()));

    }

    public TextView getSubTitle() {
        return subTitle;
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    public void update(SubTitleClickableBean data) {
        super.update(data);
        title.setText(data.getText());
        // A null or empty subtitle is written as "", which clears any text left from the bean this
        // view showed before.
        if (TextUtils.isEmpty(data.getSubTitle())) {
            subTitle.setText("");
        } else {
            subTitle.setText(data.getSubTitle());
        }

    }
}
