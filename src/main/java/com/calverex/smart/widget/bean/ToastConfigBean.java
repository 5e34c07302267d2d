/*
 * Toast styling with public fields, so values can be assigned directly as well as through the
 * setters. Getters convert on read: a border width of 0 and an empty border color return 0 without
 * calling dp2px or ThingColorUtils, while the corner string always goes through getCorner.
 */
package com.calverex.smart.widget.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.bean.UIBaseBean;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingDimenUtils;

import java.util.Map;

public class ToastConfigBean extends UIBaseBean {

    public String cornerRadius;

    public int borderWidth;

    public String  borderColor;

    /**
     * Free-form string pairs with no getter or setter; the map is held by reference and may be
     * null.
     */
    public Map<String, String> subConfig;

    public int getCornerRadius(Context context) {
        return ThingThemeUtil.dp2px(context, ThingDimenUtils.getCorner(cornerRadius));
    }

    public int getBorderWidth(Context context) {
        if (this.borderWidth == 0) {
            return 0;
        }
        return ThingThemeUtil.dp2px(context, this.borderWidth);
    }

    public @ColorInt int getBorderColor() {
        if (TextUtils.isEmpty(this.borderColor)) {
            return 0;
        }
        return ThingColorUtils.getColor(this.borderColor);
    }

    public void setCornerRadius(String cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }
}
