// Stand-in for the SDK widget bean: a picker theme of the UI config.
package com.calverex.smart.widget.bean;

import com.calverex.smart.bean.UIBaseBean;

public class PickerConfigBean extends UIBaseBean {
    public String font;
    public String fontColor;
    public String selectFontColor;
    public String selectLineColor;
    public int cellHeight;
}
