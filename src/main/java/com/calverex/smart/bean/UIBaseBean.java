/*
 * Holds a UI element's background colour and padding. Padding is kept in dp and the colour as a
 * string, and both are converted only when read: the padding getters scale to pixels for the given
 * Context, and the colour getter parses through ThingColorUtils.
 */
package com.calverex.smart.bean;

import android.content.Context;

import androidx.annotation.Keep;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.utils.ThingColorUtils;

@Keep
public class UIBaseBean {
    private String backgroundColor;

    private int leftPadding;
    private int topPadding;
    private int rightPadding;
    private int bottomPadding;

    /**
     * Returns the parsed colour int, not the stored string; what an unset or malformed string
     * yields is decided by ThingColorUtils.
     */
    public int getBackgroundColor() {
        return ThingColorUtils.getColor(backgroundColor);
    }

    public int getBottomPadding(Context context) {
        return ThingThemeUtil.dp2px(context, bottomPadding);
    }

    public int getLeftPadding(Context context) {
        return ThingThemeUtil.dp2px(context, leftPadding);
    }

    public int getRightPadding(Context context) {
        return ThingThemeUtil.dp2px(context, rightPadding);
    }

    public int getTopPadding(Context context) {
        return ThingThemeUtil.dp2px(context, topPadding);
    }

    /**
     * Checks the raw dp values, so setting only topPadding to 8 gives true, and all four sides at
     * 0 gives false.
     */
    public boolean hasPaddingConfig() {
        return leftPadding != 0 || topPadding != 0 || rightPadding != 0 || bottomPadding != 0;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }
}
