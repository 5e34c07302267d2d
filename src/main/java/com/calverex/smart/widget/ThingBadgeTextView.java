/*
 * Renders the badge label as a text view whose background is a MaterialShapeDrawable, rebuilt from
 * stored fill, border and corner settings. Every setText call passes through setStyleByText. That
 * step caps long numbers and sizes the view as a pill for text, or as a square dot for empty text.
 */
package com.calverex.smart.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.widget.util.BadgeUtil;

class ThingBadgeTextView extends AppCompatTextView {
    /**
     * Fill, corner and border values are kept here so invalidateBackGround can redraw from all of
     * them after any single change.
     */
    int backGroundColor;
    int cornerRadius;

    int borderWidth;
    int borderColor;
    /**
     * Read only when text is set; changing it does not restyle text that is already shown.
     */
    private boolean isFullDisplay = false;
    public ThingBadgeTextView(@NonNull Context context) {
        this(context, null);
    }

    public ThingBadgeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThingBadgeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Defaults applied before any attribute or theme value: white text, the default fill color and
     * text size, and a 100 px corner radius.
     */
    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.thing_base_ui_badge_bgcolor_default));
        setTextColor(Color.parseColor("#FFFFFF"));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.thing_base_ui_tybadge_default_text_size));
        setCornerRadius(100);
    }

    private void invalidateBackGround(){
        MaterialShapeDrawable background;
        // Reuses the existing shape drawable so settings applied earlier stay in place; a border
        // width or corner radius of 0 leaves the earlier one untouched rather than clearing it.
        if (getBackground() instanceof MaterialShapeDrawable){
            background = (MaterialShapeDrawable) getBackground();
        } else {
            background = new MaterialShapeDrawable();
        }
        if (borderWidth>0){
            background.setStroke(borderWidth,borderColor);
        }
        if (cornerRadius>0) {
            background.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
                    .build());
        }
        background.setFillColor(ColorStateList.valueOf(backGroundColor));
        setBackground(background);
    }

    /**
     * Overridden so the fill goes into the shape drawable instead of replacing it with a plain
     * color background.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        backGroundColor = color;
        invalidateBackGround();
    }

    public void setBorder(@ColorInt int borderColor, @Px int borderWidth){
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        invalidateBackGround();
    }

    public void setCornerRadius(@Px int cornerRadius){
        this.cornerRadius = cornerRadius;
        invalidateBackGround();
    }

    public void setFullDisplay(boolean fullDisplay) {
        isFullDisplay = fullDisplay;
    }

    /**
     * TextView's other setText overloads reach this method, so every text change, including one
     * from a string resource, is styled here first.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        text = setStyleByText(text);
        super.setText(text, type);
    }

    /**
     * Also replaces the view's layout params; ThingBadge copies them into RelativeLayout params
     * when it attaches the label.
     */
    private CharSequence setStyleByText(CharSequence text) {
        if (text == null) {
            text = "";
        }
        String textString = text.toString();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(textString.length() > 0) {
            // Numeric text longer than two characters shows as 99+ unless full display is on: 100
            // becomes 99+, while 99 and 99+ stay as given.
            if (textString.length() > 2 && !TextUtils.equals(textString , "99+") && BadgeUtil.isNumeric(textString)) {
                if(!isFullDisplay){
                    text = "99+";
                }
            }
            // 重设padding
            int padding = getResources().getDimensionPixelOffset(R.dimen.thing_base_ui_tybadge_default_padding);
            setPadding(padding, 0, padding, 0);
            int height = getResources().getDimensionPixelOffset(R.dimen.thing_base_ui_tybadge_default_height);
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            } else {
                layoutParams.height = height;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            // Empty or null text makes a dot: width and height are both set to the default size,
            // and the same value becomes the minimum width.
            int size = getResources().getDimensionPixelOffset(R.dimen.thing_base_ui_tybadge_default_size);
            setMinWidth(size);
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(size, size);
            } else {
                layoutParams.height = size;
                layoutParams.width = size;
            }
        }
        setLayoutParams(layoutParams);
        return text;
    }
}
