// Stand-in for the IoT SDK's ShortCutBean: a product's quick controls on the device card (its
// switch data points, the points it shows and the points it operates, and their texts).
package com.calverex.smart.sdk.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ShortCutBean implements Serializable {
    private int switchDp;
    private List<Integer> switchDps;
    private List<String> displayDps;
    private List<String> quickOpDps;
    private Map<String, String> displayMsgs;

    public int getSwitchDp() {
        return switchDp;
    }

    public List<Integer> getSwitchDps() {
        return switchDps;
    }

    public List<String> getDisplayDps() {
        return displayDps;
    }

    public List<String> getQuickOpDps() {
        return quickOpDps;
    }

    public Map<String, String> getDisplayMsgs() {
        return displayMsgs;
    }

    public void setSwitchDp(int switchDp) {
        this.switchDp = switchDp;
    }

    public void setSwitchDps(List<Integer> switchDps) {
        this.switchDps = switchDps;
    }

    public void setDisplayDps(List<String> displayDps) {
        this.displayDps = displayDps;
    }

    public void setQuickOpDps(List<String> quickOpDps) {
        this.quickOpDps = quickOpDps;
    }

    public void setDisplayMsgs(Map<String, String> displayMsgs) {
        this.displayMsgs = displayMsgs;
    }
}
