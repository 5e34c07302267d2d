/*
 * Describes how an image view is styled: resize, tint, shadow, border and corners. Setters store
 * raw strings and dp ints. Getters convert on every call, colors through ThingColorUtils and
 * lengths through dp2px, with the corner string first turned into a number by
 * ThingDimenUtils.getCorner.
 */
package com.calverex.smart.widget.bean;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.Px;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.bean.UIBaseBean;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingDimenUtils;

@Keep
public class ImageViewConfigBean extends UIBaseBean {
    /**
     * 影响大小，默认 -1
     */
    private int resize = -1;
    /**
     * 图标着色
     */
    private String tintColor;
    /**
     * 阴影颜色
     */
    private String shadowColor;
    /**
     * 阴影偏移
     */
    private int shadowOffset;
    /**
     * 阴影半径
     */
    private int shadowRadius;

    /**
     * Kept as a string and parsed by ThingDimenUtils.getCorner before dp2px, while borderWidth is
     * already a dp int.
     */
    private String cornerRadius;

    private String borderColor;

    private int borderWidth;

    public @ColorInt int getBorderColor() {
        return ThingColorUtils.getColor(borderColor);
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public @Px int getBorderWidth(Context context) {
        return ThingThemeUtil.dp2px(context, borderWidth);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getCornerRadius(Context context) {
        return ThingThemeUtil.dp2px(context, ThingDimenUtils.getCorner(cornerRadius));
    }

    public void setCornerRadius(String cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Returned exactly as stored with no dp conversion, unlike the length getters, so it reads -1
     * until setResize changes it.
     */
    public int getResize() {
        return resize;
    }

    @ColorInt
    public int getTintColor() {
        // Tint and shadow colors are passed to ThingColorUtils without an empty check, unlike
        // ThingSwitchBean.
        return ThingColorUtils.getColor(tintColor);
    }

    @ColorInt
    public int getShadowColor() {
        return ThingColorUtils.getColor(shadowColor);
    }

    /**
     * Shadow offset and radius are stored in dp and converted with the given Context on each call,
     * so a later setter call takes effect on the next read.
     */
    public int getShadowOffset(Context context) {
        return ThingThemeUtil.dp2px(context, shadowOffset);
    }

    public int getShadowRadius(Context context) {
        return ThingThemeUtil.dp2px(context, shadowRadius);
    }

    public void setResize(int resize) {
        this.resize = resize;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowOffset(int shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }
}
