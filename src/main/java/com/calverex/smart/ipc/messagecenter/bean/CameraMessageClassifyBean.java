/*
 * Plain data holder for one camera message category: its description, the message codes it groups
 * and whether it is selected. @Keep stops code shrinking from removing or renaming its members.
 */
package com.calverex.smart.ipc.messagecenter.bean;

import androidx.annotation.Keep;

@Keep
public class CameraMessageClassifyBean {

    private String describe;
    private String[] msgCode;
    private boolean selected;

    public String getDescribe() {
        return describe;
    }

    public String[] getMsgCode() {
        return msgCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setMsgCode(String[] msgCode) {
        this.msgCode = msgCode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
