/*
 * Keeps a tips view's corner radius, border color and border width as raw values and converts them
 * on each read. Corners go through ThingDimenUtils.getCorner then dp2px, width through dp2px, and
 * color through ThingColorUtils. Unlike ToastConfigBean, an empty color or zero width is not
 * short-circuited, so every value reaches the utilities.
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
public class TipsConfigBean extends UIBaseBean {

    private String cornerRadius;

    private String borderColor;

    private int borderWidth;

    @Px
    public int getCornerRadius(Context context) {
        return ThingThemeUtil.dp2px(context, ThingDimenUtils.getCorner(cornerRadius));
    }

    @ColorInt
    public int getBorderColor() {
        return ThingColorUtils.getColor(this.borderColor);
    }

    @Px
    public int getBorderWidth(Context context) {
        return ThingThemeUtil.dp2px(context, borderWidth);
    }

    public void setCornerRadius(String cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }
}
