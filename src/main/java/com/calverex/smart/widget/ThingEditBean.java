/*
 * Theme values for edit fields: font spec, input text color and hint color.
 */
package com.calverex.smart.widget;

import com.calverex.smart.bean.UIBaseBean;

class ThingEditBean extends UIBaseBean {
    public String inputFont;
    public String inputFontColor;
    public String placeholderColor;
}
