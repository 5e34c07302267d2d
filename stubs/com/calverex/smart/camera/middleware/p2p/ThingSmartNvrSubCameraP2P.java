// Stand-in for the camera SDK's ThingSmartNvrSubCameraP2P: a camera behind an NVR, which the
// committed IPCCoreImpl creates for P2P channel 3; it connects as the session layer connects any
// camera (ThingSmartCameraP2P).
package com.calverex.smart.camera.middleware.p2p;

public class ThingSmartNvrSubCameraP2P extends ThingSmartCameraP2P {
    public ThingSmartNvrSubCameraP2P(int provider, String devId) {
        super(provider, devId);
    }
}
