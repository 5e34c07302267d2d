// Stand-in for the SDK widget bean: the look of a tab strip (texts, backgrounds, indicator).
package com.calverex.smart.widget.bean;

import com.calverex.smart.widget.ThingTabsConfig;

public class TabsStyleBean {
    public boolean hasIndicator;
    public int indicatorLineColor;
    public int indicatorLineHeight;
    public int indicatorLineWidth;
    public int indicatorLineRadius;
    public int indicatorMode;
    public int indicatorToEnd;
    public ThingTabsConfig.LineScrollType indicatorLineScrollMode;
    public boolean isIconColorFilter;
    public int selectTextColor;
    public int unSelectTextColor;
    public float selectTextSize;
    public float unSelectTextSize;
    public int selectTextStyle;
    public int unSelectTextStyle;
    public float ptSelectIconFontSize;
    public float unSelectIconFontSize;
    public int selectBackgroundColor;
    public int unSelectBackgroundColor;
    public float selectCornerRadius;
    public float unSelectCornerRadius;
    public float hItemPadding;
    public float vItemPadding;
    public int tabToTab;
}
