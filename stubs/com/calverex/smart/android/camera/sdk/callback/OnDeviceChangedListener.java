// Stand-in for the camera SDK's OnDeviceChangedListener, named by the committed IThingIPCDpHelper: the
// device events that DpHelper's device listener hands on.
package com.calverex.smart.android.camera.sdk.callback;

public interface OnDeviceChangedListener {
    void onDeviceDpUpdate(String dpCode);

    void onDeviceRemoved();

    void onDeviceStatusChanged(boolean online);

    void onDeviceNetworkStatusChanged(boolean online);

    void onDeviceInfoUpdate();
}
