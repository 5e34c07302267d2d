// Stand-in for the IoT SDK's MatterStatus: the stage of the running Matter pairing.
package com.calverex.sdk.matterlib;

public class MatterStatus {
    public static final String IDLE = "idle";
    public static final String STATUS_IDLE = IDLE;
    public static final String STATUS_PAIRING = "pairing";
    public static final String STATUS_CLOUD_ACTIVATING = "cloud_activating";
    public static final String STATUS_THIRD_DEVICE_ACTIVATING = "third_device_activating";
    public static final String ACTIVATING = "activating";
    public static final String ACTIVE_SUCCESS = "active_success";

    public static volatile String currentStatus = IDLE;
    public static volatile String status = IDLE;
}
