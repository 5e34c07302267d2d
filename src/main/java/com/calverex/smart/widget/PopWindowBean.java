/*
 * Theme bean that holds string style values for a pop window's cancel item and its corner radius.
 */
package com.calverex.smart.widget;

import com.calverex.smart.bean.UIBaseBean;

class PopWindowBean extends UIBaseBean {
    public String cancelColor;
    public String cancelBackgroundColor;
    public String cornerRadius;
    public String cancelFont;
}
