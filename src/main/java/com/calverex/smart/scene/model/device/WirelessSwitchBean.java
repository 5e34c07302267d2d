/*
 * Mutable pair of a complex flag and a list of StandardSceneInfo actions; the list is stored and
 * returned by reference, not copied.
 */
package com.calverex.smart.scene.model.device;

import java.util.List;

public class WirelessSwitchBean {

    boolean isComplex;
    List<StandardSceneInfo> actions;

    public WirelessSwitchBean(boolean isComplex, List<StandardSceneInfo> actions) {
        this.isComplex = isComplex;
        this.actions = actions;
    }

    public List<StandardSceneInfo> getActions() {
        return actions;
    }

    public boolean isComplex() {
        return isComplex;
    }

    public void setActions(List<StandardSceneInfo> actions) {
        this.actions = actions;
    }

    public void setComplex(boolean complex) {
        isComplex = complex;
    }
}
