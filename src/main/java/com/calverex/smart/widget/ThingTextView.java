package com.calverex.smart.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.appcompat.widget.AppCompatTextView;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.widget.api.IThingLabelConfig;
import com.calverex.smart.widget.base.TextViewProxy;

/**
 * TextView that hands its border, fill, corner and theme styling to a TextViewProxy.
 */
public class ThingTextView extends AppCompatTextView implements IThingLabelConfig {

    private TextViewProxy mProxy;

    private String themeId;

    public ThingTextView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ThingTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ThingTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        mProxy = new TextViewProxy(this, attrs);
        // Views made in code have no attributes, so no theme is read and no pre-draw re-theme is
        // set up.
        if(attrs == null) return;

        themeId = ThingThemeUtil.getThingThemeID(getContext(), attrs);
        mProxy.setThemeId(themeId);

        registerOnPreDrawOnce();
    }

    /**
     * 注册 OnPreDrawListener，在首次 PreDraw 时重新应用主题。
     * 回调方法会在 PreDraw 只回调一次就会被移除。
     */
    private void registerOnPreDrawOnce() {
        // The theme is applied again just before the first draw, after the view is attached and
        // laid out.
        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    /**
                     * Callback method to be invoked when the view tree is about to be drawn. At this point, all
                     * views in the tree have been measured and given a frame. Clients can use this to adjust their
                     * scroll bounds or even to request a new layout before drawing occurs.
                     *
                     * @return Return true to proceed with the current drawing pass, or false to cancel.
                     */
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the listener runs only once even if setThemeId starts
                        // another layout pass.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        setThemeId(themeId);
                        // Returning true lets this drawing pass go ahead.
                        return true;
                    }
                }
        );
    }

    /**
     * 设置背景描边颜色。
     */
    @Override
    public void setBorderColor(@ColorInt int color) {
        mProxy.setBorderColor( color);
    }

    /**
     * 设置背景描边颜色。
     */
    @Override
    public void setBorderColor(ColorStateList colors) {
        mProxy.setBorderColor(colors);
    }

    /**
     * 设置背景描边宽度。
     */
    @Override
    public void setBorderWidthInPx(@Px float width) {
        mProxy.setBorderWidthInPx(width);
    }

    /**
     * 设置背景四个角的圆形半径。
     */
    @Override
    public void setCornerRadiusInPx(@Px float radius) {
        mProxy.setCornerRadiusInPx(radius);
    }

    /**
     * 设置填充颜色。
     */
    @Override
    public void setFillColor(@ColorInt int color) {
        mProxy.setFillColor(color);
    }

    /**
     * 设置填充颜色。
     */
    @Override
    public void setFillColor(ColorStateList colors) {
        mProxy.setFillColor(colors);
    }

    /**
     * 设置主题 ID。
     *
     * @param themeId ThemeId
     */
    @Override
    public void setThemeId(String themeId) {
        // Stored as well as forwarded, so a pre-draw pass still pending applies this newer ID
        // rather than the one from XML.
        this.themeId = themeId;
        mProxy.setThemeId(themeId);
    }
}
