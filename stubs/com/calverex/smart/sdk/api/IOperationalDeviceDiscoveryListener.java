// Stand-in for the IoT SDK's IOperationalDeviceDiscoveryListener: hears an operational Matter device
// found or lost on the local network.
package com.calverex.smart.sdk.api;

public interface IOperationalDeviceDiscoveryListener {
    void onChange(String devId, boolean isOnline);
}
