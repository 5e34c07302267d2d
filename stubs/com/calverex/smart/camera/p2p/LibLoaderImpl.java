// Stand-in for the camera SDK's LibLoaderImpl (ThingCameraSDKManager's default loader): the
// engines' native libraries are not part of this build, so loading one fails with an exception
// that the caller catches and logs (the camera engine's native entry points stand in as Java:
// ThingCameraNative, ThingCameraEngineNative).
package com.calverex.smart.camera.p2p;

import com.calverex.smart.camera.toolkit.api.ILibLoader;

public class LibLoaderImpl implements ILibLoader {
    @Override
    public void loadLibrary(String name) {
        throw new UnsupportedOperationException("native library " + name + " is not part of this build");
    }
}
