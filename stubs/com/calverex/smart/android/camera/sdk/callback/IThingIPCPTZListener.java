// Stand-in for the camera SDK's IThingIPCPTZListener: a data point of the camera changed.
package com.calverex.smart.android.camera.sdk.callback;

public interface IThingIPCPTZListener {
    void onPTZDeviceDpUpdate(String dpCode);
}
