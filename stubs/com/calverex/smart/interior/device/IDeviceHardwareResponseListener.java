// Stand-in for the IoT SDK's IDeviceHardwareResponseListener: hears a gateway's answers over the LAN.
package com.calverex.smart.interior.device;

public interface IDeviceHardwareResponseListener {
    void onResponse(String devId, int dataId, boolean background, byte[] data);
}
