/*
 * Builds a camera through CameraStrategy and reflection, and caches it in a static volatile field
 * using double-checked locking. The first successful build fixes the instance, and later calls
 * return it whatever provider they pass. If construction fails, the error is logged, the field
 * stays null, and the next call tries again.
 */
package com.calverex.smart.camera.middleware.p2p;

import androidx.annotation.Keep;

import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.utils.chaos.L;

public class ThingSmartCameraP2PFactory {

    // cached camera instance
    public volatile static ICameraP2P cameraP2P;

    public ThingSmartCameraP2PFactory() {
    }

    @Keep
    @Deprecated
    public static ICameraP2P generateThingSmartCamera(int provider) {
        if (cameraP2P == null) {
            synchronized (ThingSmartCameraP2PFactory.class) {
                if (cameraP2P == null) {
                    try {
                        // Needs a public no-argument constructor. A failed cast to ICameraP2P also
                        // ends in the catch block, leaving the field null.
                        cameraP2P = (ICameraP2P) CameraStrategy.getCamera(provider)
                                .getConstructor()
                                .newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        L.i("ThingSmartCameraP2PFactory", "generateCamera failed, provider: " + provider);
                    }
                }
            }
        }
        return cameraP2P;
    }

}
