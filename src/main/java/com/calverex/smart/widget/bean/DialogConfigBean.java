/*
 * Carries a dialog's border and corner styling as raw values plus a public sub-configuration, and
 * converts on each read. Corner radius goes through ThingDimenUtils.getCorner then dp2px, border
 * width through dp2px, and border color through ThingColorUtils.
 */
package com.calverex.smart.widget.bean;

import android.content.Context;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.bean.UIBaseBean;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingDimenUtils;

public class DialogConfigBean extends UIBaseBean {

    private String cornerRadius;

    /**
     * Public and without accessors, unlike the other fields, so it is read and written directly.
     */
    public DialogConfigSubBean subConfig;

    private String borderColor;

    private int borderWidth;

    public int getCornerRadius(Context context) {
        return ThingThemeUtil.dp2px(context, ThingDimenUtils.getCorner(cornerRadius));
    }

    public void setCornerRadius(String cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getBorderWidth(Context context) {
        return ThingThemeUtil.dp2px(context, borderWidth);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    /**
     * No empty check here, so even a null borderColor is handed to ThingColorUtils.getColor.
     */
    public int getBorderColor() {
        return ThingColorUtils.getColor(this.borderColor);
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

}
