// Stand-in for the camera SDK's IThingIPCCore (ThingIPCSdk.getCameraInstance()).
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;

public interface IThingIPCCore {
    <T> IThingSmartCameraP2P<T> createCameraP2P(String devId);

    ICameraConfigInfo getCameraConfig(String devId);

    ICameraBuilder getBuilderInstance();

    boolean isIPCDevice(String devId);
}
