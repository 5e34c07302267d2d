// Stand-in for the SDK widget bean: the theme ids of a dialog's title, body and buttons.
package com.calverex.smart.widget.bean;

public class DialogConfigSubBean {
    public String titleThemeID;
    public String bodyThemeID;
    public String btnCancelThemeID;
    public String btnDefineThemeID;
}
