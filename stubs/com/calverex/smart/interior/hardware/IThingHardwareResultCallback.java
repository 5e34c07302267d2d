// Stand-in for the IoT SDK's IThingHardwareResultCallback: a gateway's answer over the LAN.
package com.calverex.smart.interior.hardware;

public interface IThingHardwareResultCallback {
    void onError(String code, String error);

    void onSuccess(boolean background, byte[] response);
}
