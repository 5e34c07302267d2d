// Stand-in for the camera SDK's ICameraConfig, named by IThingSmartCameraP2P.
package com.calverex.smart.camera.middleware.p2p;

public interface ICameraConfig {
}
