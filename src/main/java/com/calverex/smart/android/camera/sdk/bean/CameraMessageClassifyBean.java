/*
 * Holds one message category: a description, the message codes it covers and a selection flag.
 * Getters and setters pass values through without any checks.
 */
package com.calverex.smart.android.camera.sdk.bean;

public class CameraMessageClassifyBean {
    private String describe;
    /**
     * The array is kept by reference, so a caller who edits it after setMsgCode changes this bean
     * too.
     */
    private String[] msgCode;
    private boolean selected;

    public String getDescribe() {
        return this.describe;
    }

    public String[] getMsgCode() {
        return this.msgCode;
    }

    public boolean isSelected() {
        return this.selected;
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
