// Stand-in for the IoT SDK's subscriber of network changes on its event bus.
package com.calverex.smart.android.base.event;

public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel event);
}
