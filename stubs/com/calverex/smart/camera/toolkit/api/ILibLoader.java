// Stand-in for the camera SDK's ILibLoader (ThingCameraSDKManager's builder): loads a native library.
package com.calverex.smart.camera.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String name);
}
