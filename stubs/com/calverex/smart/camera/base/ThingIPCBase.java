// Stand-in for the camera SDK's ThingIPCBase: holds the camera base module's builder (the committed
// CameraBaseBuilder), whose log ThingCameraL writes to.
package com.calverex.smart.camera.base;

import com.calverex.smart.camera.base.api.IBuilder;
import com.calverex.smart.camera.base.impl.CameraBaseBuilder;

public class ThingIPCBase {
    private static IBuilder builder;

    public static synchronized IBuilder getBuilderInstance() {
        if (builder == null) {
            builder = new CameraBaseBuilder();
        }
        return builder;
    }
}
