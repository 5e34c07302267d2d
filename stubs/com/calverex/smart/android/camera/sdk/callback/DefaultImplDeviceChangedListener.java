// Stand-in for the camera SDK's DefaultImplDeviceChangedListener: a camera session's device
// listener that ignores every device event; callers override the events they want.
package com.calverex.smart.android.camera.sdk.callback;

import com.calverex.smart.camera.middleware.p2p.ThingSmartCameraP2PSync;

public abstract class DefaultImplDeviceChangedListener implements ThingSmartCameraP2PSync.DeviceChangedListener {
    @Override
    public void onDeviceDpUpdate(String dpCode) {
    }

    @Override
    public void onDeviceRemoved() {
    }

    @Override
    public void onDeviceStatusChanged(boolean online) {
    }

    @Override
    public void onDeviceNetworkStatusChanged(boolean online) {
    }

    @Override
    public void onDeviceInfoUpdate() {
    }
}
