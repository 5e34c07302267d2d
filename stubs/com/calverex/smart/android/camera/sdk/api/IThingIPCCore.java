// Stand-in for the camera SDK's IThingIPCCore (ThingIPCSdk.getCameraInstance()).
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;

public interface IThingIPCCore {
    <T> IThingSmartCameraP2P<T> createCameraP2P(String devId);

    ICameraConfigInfo getCameraConfig(String devId);

    ICameraBuilder getBuilderInstance();

    boolean isIPCDevice(String devId);

    // The rest of the camera core that the committed IPCCoreImpl implements; the stand-in camera
    // keeps these answers: a P2P type of 1, no low-power cameras, no log switch, nothing to
    // release and no NVR.
    default int getP2PType(String devId) {
        return 1;
    }

    default boolean isLowPowerDevice(String devId) {
        return false;
    }

    default void setLogEnabled(boolean enabled) {
    }

    default void deInit() {
    }

    default com.calverex.smart.camera.middleware.p2p.IThingSmartNvrP2P createNvrP2P(String devId) {
        return null;
    }

    default void destroyNvrP2P(String devId) {
    }
}
