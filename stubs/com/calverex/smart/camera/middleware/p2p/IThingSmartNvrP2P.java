// Stand-in for the camera SDK's IThingSmartNvrP2P: an NVR as IThingIPCCore.createNvrP2P hands it
// out (nothing calls its members).
package com.calverex.smart.camera.middleware.p2p;

public interface IThingSmartNvrP2P {
}
