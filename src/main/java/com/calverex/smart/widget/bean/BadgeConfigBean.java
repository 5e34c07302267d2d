/*
 * Holds a badge's style as raw strings and ints and resolves them on each read. Colors go through
 * ThingColorUtils, the corner string through ThingDimenUtils.getCorner and then dp2px, and border
 * width through dp2px. Text size and typeface style both come from the one font string via
 * ThingFontUtils. Nothing is cached, so each getter parses its field again on every call.
 */
package com.calverex.smart.widget.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.bean.UIBaseBean;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingDimenUtils;
import com.calverex.smart.utils.ThingFontUtils;

@Keep
public class BadgeConfigBean extends UIBaseBean {

    /**
     * Kept as text; getCornerRadius turns it into a number with ThingDimenUtils.getCorner before
     * scaling it with dp2px.
     */
    private String cornerRadius;

    /**
     * One font string supplies both the text size (element 0 of ThingFontUtils.getFont) and the
     * typeface style (element 1).
     */
    @Nullable
    private String font;

    private String borderColor;

    private int borderWidth;

    @Nullable
    private String textColor;

    @Nullable
    private String textBgColor;

    @Px
    public int getCornerRadius(Context context) {
        return ThingThemeUtil.dp2px(context, ThingDimenUtils.getCorner(cornerRadius));
    }

    @Px
    public int getTextSize(Context context) {
        // A null or empty font gives 0 here without calling getFont.
        if (TextUtils.isEmpty(this.font)) {
            return 0;
        }
        int[] fontsArr = ThingFontUtils.getFont(this.font);
        return fontsArr[0];
    }

    public Typeface getTypeface() {
        // With no font the platform default typeface is returned, so this getter never returns
        // null.
        if (TextUtils.isEmpty(this.font)) {
            return Typeface.DEFAULT;
        }
        int[] fontsArr = ThingFontUtils.getFont(this.font);
        // Element 1 is passed to Typeface.defaultFromStyle, so it is read as a style constant such
        // as Typeface.BOLD.
        Typeface typeface = Typeface.defaultFromStyle(fontsArr[1]);
        return typeface;
    }

    @Px
    public int getBorderWidth(Context context) {
        return ThingThemeUtil.dp2px(context, borderWidth);
    }

    @ColorInt
    public int getBorderColor() {
        return ThingColorUtils.getColor(this.borderColor);
    }

    @ColorInt
    @Nullable
    public int getTextColor() {
        return ThingColorUtils.getColor(this.textColor);
    }

    @ColorInt
    @Nullable
    public int getTextBgColor() {
        return ThingColorUtils.getColor(this.textBgColor);
    }

    public void setCornerRadius(String cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setFont(@Nullable String font) {
        this.font = font;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setTextColor(@Nullable String textColor) {
        this.textColor = textColor;
    }

    public void setTextBgColor(@Nullable String textBgColor) {
        this.textBgColor = textBgColor;
    }
}
