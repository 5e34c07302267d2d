/*
 * Holds a text view's style as strings and ints: color, font, line spacing, line count, border,
 * corners, shadow, alignment and overflow. Most getters turn a blank or zero field into 0, or into
 * a caller's default, before any parsing. Otherwise colors go through ThingColorUtils, lengths
 * through dp2px, and fonts through ThingFontUtils, whose array holds size at index 0 and style at
 * index 1. Border width and corner radius each have both a raw and a converted getter.
 */
package com.calverex.smart.widget.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.bean.UIBaseBean;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingDimenUtils;
import com.calverex.smart.utils.ThingFontUtils;

@Keep
public class ThingTextViewBean extends UIBaseBean {

    /**
     * 文字颜色
     */
    @Nullable
    private String color;

    /**
     * 字体
     */
    @Nullable
    private String font;


    /**
     * 行间距
     */
    private String lineSpace;

    /**
     * 最大行数
     */
    private int numberOfLines = 1;

    /**
     * 边框颜色
     */
    @Nullable
    private String borderColor;

    /**
     * 边框宽度
     */
    private int borderWidth;

    /**
     * 圆角大小
     */
    private String cornerRadius;

    /**
     * 阴影颜色
     */
    private String shadowColor;

    /**
     * 阴影的透明度
     */
    private float shadowOpacity;

    /**
     * 阴影偏移
     */
    private int shadowOffset;

    /**
     * 阴影半径
     */
    private int shadowRadius;

    /**
     * 文字对其方式 1-center  0-left 2-right
     */
    private int textAlign = -1;

    /**
     * 文字超长后的显示类型
     */
    private int textOverflow = -1;

    /**
     * Converted counterpart of getBorderColor, which returns the raw string; a null or empty color
     * gives 0.
     */
    @ColorInt
    public int getBorderBGColor() {
        if (TextUtils.isEmpty(this.borderColor)) {
            return 0;
        }
        return ThingColorUtils.getColor(this.borderColor);
    }

    @Nullable
    public String getBorderColor() {
        return borderColor;
    }

    @Px
    public int getBorderWidth(Context context) {
        // A width of 0 returns 0 without calling dp2px; the raw dp value is available from
        // getBorderWidth().
        if (this.borderWidth == 0) {
            return 0;
        }
        return ThingThemeUtil.dp2px(context, this.borderWidth);
    }

    @ColorInt
    public int getColor() {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        return ThingColorUtils.getColor(this.color);
    }

    @Px
    public int getCornerRadius(Context context, int defaultRadius) {
        // Only null falls back to defaultRadius. An empty string is still passed to
        // ThingDimenUtils.getCorner, so a caller who wants the default must leave the field unset.
        if (this.cornerRadius == null) {
            return defaultRadius;
        }
        return ThingThemeUtil.dp2px(context, ThingDimenUtils.getCorner(this.cornerRadius));
    }

    @Nullable
    public String getFont() {
        return font;
    }

    /**
     * No dp conversion is done here. A string that ThingDimenUtils.isFloat accepts is parsed with
     * Float.parseFloat, and anything else goes through getNormalDimen; either way the int cast
     * truncates, so a parsed 3.7 becomes 3.
     */
    public int getLineSpace(Context context) {
        float dimenVal = 0;
        if (ThingDimenUtils.isFloat(this.lineSpace)) {
            dimenVal = Float.parseFloat(this.lineSpace);
        } else {
            dimenVal = ThingDimenUtils.getNormalDimen(this.lineSpace);
        }
        return (int) dimenVal;
    }

    public int getNumberOfLines() {
        return numberOfLines;
    }

    @ColorInt
    public int getShadowColor() {
        if (TextUtils.isEmpty(this.shadowColor)) {
            return 0;
        }
        return ThingColorUtils.getColor(this.shadowColor);
    }

    public int getShadowOffset() {
        return shadowOffset;
    }

    public float getShadowOpacity() {
        return shadowOpacity;
    }

    @Px
    public int getShadowRadius(Context context) {
        if (this.shadowRadius == 0) {
            return 0;
        }
        return ThingThemeUtil.dp2px(context, this.shadowRadius);
    }

    public int getTextAlign() {
        return textAlign;
    }

    public int getTextOverflow() {
        return textOverflow;
    }

    /**
     * Size is element 0 of the font array, declared here as dp; a missing font gives 0.
     */
    @Dimension(unit = Dimension.DP)
    public int getTextSize(Context context) {
        if (TextUtils.isEmpty(this.font)) {
            return 0;
        }
        return ThingFontUtils.getFont(this.font)[0];
    }

    /**
     * Returns the raw style from element 1, or 0 when no font is set; Typeface.NORMAL is also 0,
     * so a missing font reads as the normal style.
     */
    public int getTypeStype() {
        if (TextUtils.isEmpty(this.font)) {
            return 0;
        }
        return ThingFontUtils.getFont(this.font)[1];
    }

    @Nullable
    public Typeface getTypeface() {
        // Unlike BadgeConfigBean, a missing font returns null rather than the default typeface, so
        // callers must check for null.
        if (TextUtils.isEmpty(this.font)) {
            return null;
        }
        return Typeface.defaultFromStyle(ThingFontUtils.getFont(this.font)[1]);
    }

    public int gravity(int defaultGravity) {
        // Maps textAlign 0, 1 and 2 to START, CENTER and END. Any other value, including the
        // initial -1, returns defaultGravity; for example, textAlign 5 with Gravity.TOP gives
        // Gravity.TOP.
        switch (textAlign) {
            case 0:
                return Gravity.START;

            case 2:
                return Gravity.END;

            case 1:
                return Gravity.CENTER;
        }
        return defaultGravity;
    }

    public void setBorderColor(@Nullable String borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setColor(@Nullable String color) {
        this.color = color;
    }

    public void setCornerRadius(String cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setFont(@Nullable String font) {
        this.font = font;
    }

    public void setLineSpace(String lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setNumberOfLines(int numberOfLines) {
        this.numberOfLines = numberOfLines;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowOffset(int shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    public void setShadowOpacity(float shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }

    public void setTextOverflow(int textOverflow) {
        this.textOverflow = textOverflow;
    }

    /**
     * Raw dp width without conversion, beside the Context overload that returns pixels.
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Raw corner string, null when unset, which is the case getCornerRadius(Context, int) treats
     * as using the default.
     */
    public String getCornerRadius() {
        return cornerRadius;
    }

}
