// Stand-in for the camera SDK's entry point ThingIPCSdk, until the camera part brings the real class
// (src/main/java/com/calverex/smart/android/camera/sdk/ThingIPCSdk.java, out of the build) in:
// hands out the stand-in camera (StandInCamera); the stand-in goes when the real file comes in.
package com.calverex.smart.android.camera.sdk;

import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCMsg;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ;

public class ThingIPCSdk {
    public static IThingIPCCore getCameraInstance() {
        return StandInCamera.getInstance();
    }

    public static IThingIPCMsg getMessage() {
        return StandInCamera.getInstance();
    }

    public static IThingIPCPTZ getPTZInstance(String devId) {
        return StandInCamera.getInstance().ptz(devId);
    }

    public static com.calverex.smart.android.camera.sdk.api.IThingIPCTool getTool() {
        return StandInCamera.getInstance().tool();
    }
}
