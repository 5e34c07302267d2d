// Stand-in for the IoT SDK's MatterOnlineListener: hears a Matter device going on or off the local network.
package com.calverex.smart.sdk.api;

public interface MatterOnlineListener {
    void onChange(String devId, boolean isOnline);
}
