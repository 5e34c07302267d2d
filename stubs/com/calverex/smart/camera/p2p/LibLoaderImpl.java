// Stand-in for the camera SDK's LibLoaderImpl (ThingCameraSDKManager's default loader): loads a
// native library from the app's own.
package com.calverex.smart.camera.p2p;

import com.calverex.smart.camera.toolkit.api.ILibLoader;

public class LibLoaderImpl implements ILibLoader {
    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
