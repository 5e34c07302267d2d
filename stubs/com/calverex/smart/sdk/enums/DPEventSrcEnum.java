// Stand-in for the IoT SDK's DPEventSrcEnum: where a published data point came from.
package com.calverex.smart.sdk.enums;

public enum DPEventSrcEnum {
    PANEL, SCENE, MATTER
}
