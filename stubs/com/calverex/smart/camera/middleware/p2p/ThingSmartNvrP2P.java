// Stand-in for the camera SDK's ThingSmartNvrP2P: the NVR of one device that the committed
// NvrP2PManager keeps (nothing calls its members).
package com.calverex.smart.camera.middleware.p2p;

public class ThingSmartNvrP2P implements IThingSmartNvrP2P {
}
