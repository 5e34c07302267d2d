/*
 * Shows an icon beside a clickable text row. The constructor finds the image view and puts a
 * tinted "more" drawable on the right of the more view. Update first lets the parent handle the
 * text, then picks the icon source from the bean and tints it. An http or https address is loaded
 * by URL; otherwise a nonzero resource id is used.
 */
package com.calverex.smart.uispec.list.plug.text.icontitle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispec.list.plug.text.clickable.ClickableTextBean;
import com.calverex.smart.uispec.list.plug.text.clickable.ClickableTextViewHolder;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.TextViewDrawableShader;

public class IconTitleViewHolder extends ClickableTextViewHolder {

    private SimpleDraweeView simpleDraweeView;
    /**
     * Kept so update can resolve the icon tint colour.
     */
    private Context mContext;

    public IconTitleViewHolder(Context context, View view) {
        super(view);
        this.mContext = context;
        simpleDraweeView = view.findViewById(R.id.iv_menu_list_item_image);
        // The drawable array runs left, top, right, bottom, so only the right-side drawable is
        // set, tinted with a ThingTheme colour.
        TextViewDrawableShader.setDrawable((TextView) view.findViewById(R.id.iv_more),
                new Drawable[]{null, null,
                        ContextCompat.getDrawable(
                                view.getContext(),
                                R.drawable.baselist_text_more),
                        null},
                ColorStateList.valueOf(ThingTheme.INSTANCE.B6().getN6()));
    }

    @Override
    public void update(ClickableTextBean data) {
        super.update(data);
        // Other ClickableTextBean types get only the parent's text handling.
        if (data instanceof IconTitleBean) {
            IconTitleBean iconTitleBean = (IconTitleBean) data;
            if (!TextUtils.isEmpty(iconTitleBean.getIconUrl()) &&
                    (iconTitleBean.getIconUrl().startsWith("https://")
                            || iconTitleBean.getIconUrl().startsWith("http://"))) {
                simpleDraweeView.setImageURI(Uri.parse(iconTitleBean.getIconUrl()));
            } else if (iconTitleBean.getIconResId() != 0) {
                simpleDraweeView.setActualImageResource(iconTitleBean.getIconResId());
            }
            // Runs for every IconTitleBean whatever the source, and SRC_IN draws the icon's shape
            // in the themed colour.
            simpleDraweeView.setColorFilter(ContextCompat.getColor(mContext, R.color.themed_personal_image_color), PorterDuff.Mode.SRC_IN);
        }
    }
}
