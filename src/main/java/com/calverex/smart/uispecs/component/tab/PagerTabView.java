/*
 * Builds one tab cell from an inflated layout holding a title, an icon-font glyph, an image icon
 * and a dot badge. The title and icon container appear only once their setters get content. The
 * icon setters add a top margin to the title only if the title is already visible, so call
 * setTitle first. updateStyle sets the size and colour of the title and icon, and updateFount
 * swaps the glyph font.
 */
package com.calverex.smart.uispecs.component.tab;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.Utils;

public class PagerTabView extends RelativeLayout {
    private Context mContext;

    private TextView mTitle;
    private TextView mIconfont;

    private ImageView mDot;
    private ImageView mIcon;
    private RelativeLayout iconContainer;

    public PagerTabView(Context context) {
        super(context);
        initView(context);;
    }

    public PagerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflating with this as root attaches the layout's views directly under this
        // RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.uispecs_layout_pagertab_imagetabview, this);

        mTitle = view.findViewById(R.id.tv_title);
        mIconfont = view.findViewById(R.id.tv_iconfont);
        mDot = view.findViewById(R.id.iv_dot);
        mIcon = view.findViewById(R.id.icon);
        iconContainer = view.findViewById(R.id.rl_rv);

        // Field initializers run before the constructor body, so mFont is already Typeface.DEFAULT
        // here.
        mIconfont.setTypeface(mFont);
    }

    public void hideDot() {
        // INVISIBLE keeps the dot's space in the layout, so the tab does not shift when the dot
        // toggles.
        mDot.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the icon container with the given image and adds a top margin to a visible title.
     */
    public void setIconImage(Uri iconImage) {
        // A null Uri leaves the icon and title unchanged.
        if (iconImage != null) {
            iconContainer.setVisibility(View.VISIBLE);
            mIcon.setImageURI(iconImage);
            if (mTitle.getVisibility() == View.VISIBLE) {
                // The cast requires the title's parent in the inflated layout to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitle.getLayoutParams();
                layoutParams.topMargin = Utils.convertDpToPixel(mContext, 6.0F);
                mTitle.setLayoutParams(layoutParams);
            }
        }
    }

    public void setIconfont(Spanned iconfont) {
        if (iconfont != null) {
            iconContainer.setVisibility(View.VISIBLE);
            mIconfont.setText(iconfont);
            if (mTitle.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitle.getLayoutParams();
                layoutParams.topMargin = Utils.convertDpToPixel(mContext, 6.0F);
                mTitle.setLayoutParams(layoutParams);
            }
        }

    }

    public void setTitle(String title) {
        // A null or empty title leaves the previous text and visibility in place.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setVisibility(VISIBLE);
            mTitle.setText(title);
        }
    }

    public void showDot() {
        mDot.setVisibility(View.VISIBLE);
    }

    private Typeface mFont = Typeface.DEFAULT;

    public void updateFount(Typeface typeface) {
        // The typeface must be non-null, since equals is called on it; an equal font skips the
        // reset.
        if (!typeface.equals(mFont)) {
            mFont = typeface;
            if (mIconfont != null) {
                mIconfont.setTypeface(typeface);
            }
        }
    }

    public void updateStyle(float textSize, int textColor, int textStyle) {
        // The dimension resource is resolved to pixels, matching the pixel unit the four-argument
        // overload uses.
        updateStyle(textSize, textColor, textStyle, getContext().getResources().getDimension(R.dimen.thing_sp_15));
    }

    public void updateStyle(float textSize, int textColor, int textStyle, float iconSize) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTitle.setTextColor(textColor);
        Typeface tf = Typeface.defaultFromStyle(textStyle);
        mTitle.setTypeface(tf);

        mIconfont.setTextColor(textColor);
        mIconfont.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);
        // SRC_IN keeps the image's alpha but replaces its colours, so the image icon is tinted
        // with the title colour.
        mIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
    }

}
