/*
 * Styles a tab strip: text colors and fonts for normal and selected tabs, the selected tab's
 * background and corner, the sliding indicator's color and size, and item padding. Colors go
 * through ThingColorUtils, padding strings through ThingDimenUtils.getNormalDimen, and the results
 * through dp2px. Fonts are handed back as raw strings. Getters that take a Context give dp2px its
 * application context, except the slipper size getters, which pass the Context they receive.
 */
package com.calverex.smart.widget.bean;

import android.content.Context;

import androidx.annotation.Dimension;
import androidx.annotation.Px;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.bean.UIBaseBean;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingDimenUtils;

public class TabsDataBean extends UIBaseBean {

    private String color;

    private String selectColor;

    private String selectBackgroundColor;

    private String selectCornerRadius;

    private String slipperColor;

    private int slipperHeight;

    private int slipperWidth;

    /**
     * Padding and width-increment values are kept as strings and parsed only on read by
     * ThingDimenUtils.getNormalDimen.
     */
    private String itemHPadding;

    private String itemVPadding;

    private String itemPadding;

    private String itemWidthIncrement;

    /**
     * Both fonts are returned unparsed, unlike the bean's colors and sizes.
     */
    private String font;
    private String selectFont;

    public int getColor() {
        return ThingColorUtils.getColor(color);
    }

    public String getFont() {
        return font;
    }

    public float getItemHPadding(Context context) {
        return ThingThemeUtil.dp2px(context.getApplicationContext(), ThingDimenUtils.getNormalDimen(itemHPadding));
    }

    @Px
    public float getItemPadding(Context context) {
        // Half of the converted value is returned: if dp2px gives 20, the result is 10.0F. The
        // division happens after dp2px and in float, so a 21 px result gives 10.5F rather than
        // being truncated.
        return ThingThemeUtil.dp2px(context.getApplicationContext(), ThingDimenUtils.getNormalDimen(itemPadding)) / 2.0F;
    }

    public float getItemVPadding(Context context) {
        return ThingThemeUtil.dp2px(context.getApplicationContext(), ThingDimenUtils.getNormalDimen(itemVPadding));
    }

    @Dimension(unit = Dimension.DP)
    public float getItemWidthIncrement() {
        // Returned in dp with no pixel conversion, unlike the padding getters, so any scaling is
        // up to the caller.
        return ThingDimenUtils.getNormalDimen(itemWidthIncrement);
    }

    public int getSelectColor() {
        return ThingColorUtils.getColor(selectColor);
    }

    public int getSelectBackgroundColor() {
        return ThingColorUtils.getColor(selectBackgroundColor);
    }

    public float getSelectCornerRadius(Context context) {
        return ThingThemeUtil.dp2px(context.getApplicationContext(), ThingDimenUtils.getCorner(selectCornerRadius));
    }

    public String getSelectFont() {
        return selectFont;
    }

    public int getSlipperColor() {
        return ThingColorUtils.getColor(slipperColor);
    }

    /**
     * The indicator size is an int in dp, so it skips ThingDimenUtils and goes straight to dp2px.
     */
    public int getSlipperHeight(Context context) {
        return ThingThemeUtil.dp2px(context, slipperHeight);
    }

    public int getSlipperWidth(Context context) {
        return ThingThemeUtil.dp2px(context, slipperWidth);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setItemHPadding(String itemHPadding) {
        this.itemHPadding = itemHPadding;
    }

    public void setItemPadding(String itemPadding) {
        this.itemPadding = itemPadding;
    }

    public void setItemVPadding(String itemVPadding) {
        this.itemVPadding = itemVPadding;
    }

    public void setItemWidthIncrement(String itemWidthIncrement) {
        this.itemWidthIncrement = itemWidthIncrement;
    }

    public void setSelectBackgroundColor(String selectBackgroundColor) {
        this.selectBackgroundColor = selectBackgroundColor;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public void setSelectCornerRadius(String selectCornerRadius) {
        this.selectCornerRadius = selectCornerRadius;
    }

    public void setSelectFont(String selectFont) {
        this.selectFont = selectFont;
    }

    public void setSlipperColor(String slipperColor) {
        this.slipperColor = slipperColor;
    }

    public void setSlipperHeight(int slipperHeight) {
        this.slipperHeight = slipperHeight;
    }

    public void setSlipperWidth(int slipperWidth) {
        this.slipperWidth = slipperWidth;
    }
}
