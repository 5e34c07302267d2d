// Stand-in for the camera SDK's ThingCall (a call between the app and a camera, which no file of
// src/main/java holds): whether the app placed the call, as the motion-area screen reads it.
package com.calverex.smart.call.module.api.bean;

public class ThingCall {
    private boolean outgoing;

    public boolean getOutgoing() {
        return outgoing;
    }

    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }
}
