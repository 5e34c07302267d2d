/*
 * Holds a switch's on/off state and a map from each boolean state to its label. setChooseStatus
 * stores every new state and keeps the state from its first call in first.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

import java.util.Map;

public class ContentTypeSwitchBean extends AbsContentTypeViewBean {
    Map<Boolean, String> switchStatus;
    private boolean chooseStatus;
    private boolean first;
    private boolean isFirst = true;

    public boolean getFirst() {
        return first;
    }

    public Map<Boolean, String> getSwitchStatus() {
        return switchStatus;
    }

    public boolean isChooseStatus() {
        return chooseStatus;
    }

    /**
     * For example, setChooseStatus(true) then setChooseStatus(false) leaves chooseStatus false and
     * first true.
     */
    public void setChooseStatus(boolean sp) {
        this.chooseStatus = sp;
        if (isFirst) {
            this.first = chooseStatus;
            this.isFirst = false;
        }
        this.chooseStatus = sp;
    }

    public void setSwitchStatus(Map<Boolean, String> switchStatus) {
        this.switchStatus = switchStatus;
    }
}
