// Stand-in for the camera SDK's IThingIPCDoorbell, which IThingIPCPlugin hands out: the members that
// the committed ThingIPCDoorbellImpl implements.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCDoorbell {
    IThingIPCDoorBellManager getIPCDoorBellManagerInstance();

    void hasDoorbellAbility(String deviceId, com.calverex.smart.sdk.api.IThingDataCallback<Boolean> listener);

    void wirelessWake(String devId);
}
