/*
 * Holds the three switch tint colors as strings and turns each into a color int on read. A null or
 * empty string gives 0 without calling ThingColorUtils. As a color int, 0 is fully transparent, so
 * from the result alone a caller cannot tell an unset field from one whose parsed value is 0.
 */
package com.calverex.smart.widget.bean;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.calverex.smart.bean.UIBaseBean;
import com.calverex.smart.utils.ThingColorUtils;

@Keep
public class ThingSwitchBean extends UIBaseBean {

    /**
     * Switch关掉时底部颜色
     */
    @Nullable
    private String offTintColor;

    /**
     * Switch打开时底部颜色
     */
    @Nullable
    private String onTintColor;

    /**
     * 中间操作块颜色
     */
    @Nullable
    private String thumbTintColor;


    @ColorInt
    public int getOffTintColor() {
        // Each getter has the same empty check, so an empty string set through a setter behaves
        // like null.
        if (TextUtils.isEmpty(offTintColor)) {
            return 0;
        }
        return ThingColorUtils.getColor(this.offTintColor);
    }

    @ColorInt
    public int getOnTintColor() {
        if (TextUtils.isEmpty(onTintColor)) {
            return 0;
        }
        return ThingColorUtils.getColor(this.onTintColor);
    }

    @ColorInt
    public int getThumbTintColor() {
        if (TextUtils.isEmpty(thumbTintColor)) {
            return 0;
        }
        return ThingColorUtils.getColor(this.thumbTintColor);
    }

    public void setOffTintColor(@Nullable String offTintColor) {
        this.offTintColor = offTintColor;
    }

    public void setOnTintColor(@Nullable String onTintColor) {
        this.onTintColor = onTintColor;
    }

    public void setThumbTintColor(@Nullable String thumbTintColor) {
        this.thumbTintColor = thumbTintColor;
    }
}
