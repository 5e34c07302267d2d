// Stand-in for the call module's ThingCall (a video call between the app and a device), which the
// live panel holds through ICallInterface; no call is placed here, so the app never receives one.
package com.calverex.smart.call.module.api.bean;

public class ThingCall {
    private final String targetId;
    private final boolean outgoing;
    private ThingTargetState targetState = ThingTargetState.UNKNOWN;

    public ThingCall(String targetId, boolean outgoing) {
        this.targetId = targetId;
        this.outgoing = outgoing;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean getOutgoing() {
        return outgoing;
    }

    public ThingTargetState getTargetState() {
        return targetState;
    }

    public void setTargetState(ThingTargetState targetState) {
        this.targetState = targetState;
    }
}
