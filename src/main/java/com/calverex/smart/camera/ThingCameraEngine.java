/*
 * Hands out one CameraEngineImpl, created on the first call and kept in that class's static
 * instance field, which later calls return.
 */
package com.calverex.smart.camera;

import androidx.annotation.Keep;

import com.calverex.smart.camera.api.ThingCameraEngineInterface;
import com.calverex.smart.camera.p2p.CameraEngineImpl;

@Keep
public class ThingCameraEngine {

    public static ThingCameraEngineInterface getInstance() {
        if (CameraEngineImpl.instance == null) {
            CameraEngineImpl.instance = new CameraEngineImpl();
        }
        return CameraEngineImpl.instance;
    }


}
