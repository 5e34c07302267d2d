// Stand-in for the IoT SDK's IDeviceHardwareResponseListener, which no file of this build holds: a
// device's hardware response (its id, the response type, the result and its payload), as the
// camera middleware's DeviceResponseCenter hands it on to the observers of the type.
package com.calverex.smart.interior.device;

public interface IDeviceHardwareResponseListener {
    void onResponse(String id, int type, boolean result, byte[] payload);
}
