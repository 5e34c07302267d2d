/*
 * Holds one device's AI detection settings: an int switch state, a flag saying whether the device
 * is AI-capable, and two lists of AIDetectEventBean entries, one for all items and one for items
 * that have events.
 */
package com.calverex.smart.camera.middleware.cloud.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AIDetectConfigBean {
    private int switchState;
    private List<AIDetectEventBean> aiItemList;
    private boolean isAiDevice;

    public List<AIDetectEventBean> getHasEventAIItemList() {
        return hasEventAIItemList;
    }

    public void setHasEventAIItemList(List<AIDetectEventBean> hasEventAIItemList) {
        this.hasEventAIItemList = hasEventAIItemList;
    }

    /**
     * Both lists stay null until their setters run.
     */
    private List<AIDetectEventBean> hasEventAIItemList;

    public int getSwitchState() {
        return switchState;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }

    public List<AIDetectEventBean> getAiItemList() {
        return aiItemList;
    }

    public void setAiItemList(List<AIDetectEventBean> aiItemList) {
        this.aiItemList = aiItemList;
    }

    public boolean isAiDevice() {
        return isAiDevice;
    }

    public void setAiDevice(boolean aiDevice) {
        isAiDevice = aiDevice;
    }
}
