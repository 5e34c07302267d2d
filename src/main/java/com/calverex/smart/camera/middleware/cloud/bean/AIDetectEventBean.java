/*
 * Describes one AI detection item: its code and description, an icon plus a separate icon for the
 * selected state, a selection flag, an int config state and an int order value, each read and
 * written only through its accessors.
 */
package com.calverex.smart.camera.middleware.cloud.bean;

import androidx.annotation.Keep;

@Keep
public class AIDetectEventBean {

    private String aiCode;
    private String aiCodeDesc;

    public String getAiCodeSelectedIcon() {
        return aiCodeSelectedIcon;
    }

    public void setAiCodeSelectedIcon(String aiCodeSelectedIcon) {
        this.aiCodeSelectedIcon = aiCodeSelectedIcon;
    }

    private String aiCodeSelectedIcon;

    public String getAiCodeIcon() {
        return aiCodeIcon;
    }

    public void setAiCodeIcon(String aiCodeIcon) {
        this.aiCodeIcon = aiCodeIcon;
    }

    private String aiCodeIcon;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Defaults to false, so a new item starts unselected until setSelected(true) is called.
     */
    private boolean isSelected;

    public int getConfigState() {
        return configState;
    }

    public void setConfigState(int configState) {
        this.configState = configState;
    }

    /**
     * Both int fields default to 0 until set.
     */
    private int configState;

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    private int orderValue;

    public String getAiCode() {
        return aiCode;
    }

    public void setAiCode(String aiCode) {
        this.aiCode = aiCode;
    }

    public String getAiCodeDesc() {
        return aiCodeDesc;
    }

    public void setAiCodeDesc(String aiCodeDesc) {
        this.aiCodeDesc = aiCodeDesc;
    }
}
