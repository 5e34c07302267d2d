// Stand-in for the SDK widget bean: a dialog button, the confirming one or another.
package com.calverex.smart.widget.bean;

public class DialogBtnBean {
    public String name;
    public boolean isDefine;
}
