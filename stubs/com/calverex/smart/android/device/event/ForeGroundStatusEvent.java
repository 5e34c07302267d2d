// Stand-in for the IoT SDK's subscriber of the app's foreground changes on its event bus.
package com.calverex.smart.android.device.event;

public interface ForeGroundStatusEvent {
    void onEvent(ForeGroundStatusModel event);
}
