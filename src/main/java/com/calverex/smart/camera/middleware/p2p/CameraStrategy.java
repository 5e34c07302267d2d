/*
 * Maps an integer provider code to a camera implementation class, which the factory then
 * instantiates through its no-argument constructor. Codes 1 and 4 are looked up by class name at
 * runtime, so a class that is not on the classpath throws ClassNotFoundException. Codes 2, 3 and 9
 * refer to classes directly. Any other code throws a RuntimeException.
 */
package com.calverex.smart.camera.middleware.p2p;

import androidx.annotation.Keep;

import com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera;
import com.calverex.smart.camera.ipccamerasdk.IPCThingStationP2PCamera;
import com.calverex.smart.camera.ipccamerasdk.virtual.ThingVirtualCamera;

@Keep
public final class CameraStrategy {

    private CameraStrategy() {

    }

    // the strategy for ipc.
    public static Class getCamera(int provider) throws ClassNotFoundException {
        switch (provider) {
            case 1:
                return Class.forName("com.calverex.smart.camera.camerasdk.IPCTutkP2PCamera");
            case 2:
                return IPCThingP2PCamera.class;
            case 4:
                return Class.forName("com.calverex.smart.ipc.fisheye.sdk.EapilCameraPlayer");
            case 3:
                return IPCThingStationP2PCamera.class;
            case 9:
                return ThingVirtualCamera.class;
            default:
                throw new RuntimeException("provider is not support!!!");
        }
    }
}
