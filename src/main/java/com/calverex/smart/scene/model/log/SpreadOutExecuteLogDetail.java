/*
 * Pairs a display string with an integer status in a serializable bean. equals and hashCode both
 * use exactly these two fields, so instances work as set members or map keys as long as they are
 * not changed.
 */
package com.calverex.smart.scene.model.log;

import java.io.Serializable;
import java.util.Objects;

public class SpreadOutExecuteLogDetail implements Serializable {
    private String actionDisplay;
    /**
     * Defaults to 0 when never set, and equals compares that 0 like any other status.
     */
    private int execStatus;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SpreadOutExecuteLogDetail)) return false;
        SpreadOutExecuteLogDetail that = (SpreadOutExecuteLogDetail) obj;
        return execStatus == that.execStatus && Objects.equals(actionDisplay, that.actionDisplay);
    }

    public String getActionDisplay() {
        return actionDisplay;
    }

    public int getExecStatus() {
        return execStatus;
    }

    @Override
    public int hashCode() {
        return Objects.hash(actionDisplay, execStatus);
    }

    public void setActionDisplay(String actionDisplay) {
        this.actionDisplay = actionDisplay;
    }

    public void setExecStatus(int execStatus) {
        this.execStatus = execStatus;
    }
}
