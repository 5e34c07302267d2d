// Stand-in for the IoT SDK's DPEventSrcEnum: where a data-point publish came from, by number.
package com.calverex.smart.sdk.enums;

public enum DPEventSrcEnum {
    APP(1),
    PANEL(2),
    SCENE(3),
    SDK(4),
    MATTER(5);

    private final int eventSrc;

    DPEventSrcEnum(int eventSrc) {
        this.eventSrc = eventSrc;
    }

    public int getEventSrc() {
        return eventSrc;
    }
}
