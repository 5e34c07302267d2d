// Stand-in for the SDK widget bean: the theme ids of a list item's image, title and subtitle.
package com.calverex.smart.widget.bean;

public class ItemSubConfigBean {
    public String imageLeftThemeId;
    public String titleThemeId;
    public String subtitleThemeId;
}
