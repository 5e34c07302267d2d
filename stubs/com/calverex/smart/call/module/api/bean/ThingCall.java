// Stand-in for the call module's ThingCall (a video call between the app and a device), which the
// live panel holds through ICallInterface and the motion-area screen reads; no call is placed
// here, so the app never receives one.
package com.calverex.smart.call.module.api.bean;

public class ThingCall {
    private String targetId;
    private boolean outgoing;
    private ThingTargetState targetState = ThingTargetState.UNKNOWN;

    public ThingCall() {
    }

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

    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }

    public ThingTargetState getTargetState() {
        return targetState;
    }

    public void setTargetState(ThingTargetState targetState) {
        this.targetState = targetState;
    }
}
