/*
 * Theme bean of string colors and fonts for the area edit text, filled by UiConfigLoader for
 * ThingAreaEditDeletegate.
 */
package com.calverex.smart.widget;

import com.calverex.smart.bean.UIBaseBean;

class ThingAreaEditBean extends UIBaseBean {
    public String placeholderColor;
    public String inputFontColor;
    public String tipsColor;
    public String inputFont;
    public String tipsFont;
}
