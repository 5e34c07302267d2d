// Stand-in for the IoT SDK's IThingSmartAPSendInfoListener: an AP pairing listener that also hears
// the security level the device was given.
package com.calverex.smart.sdk.api;

public interface IThingSmartAPSendInfoListener extends IThingSmartActivatorListener {
    void didPassWIFIToSecurityLevelDeviceWithUUID(int sl, String uuid);
}
