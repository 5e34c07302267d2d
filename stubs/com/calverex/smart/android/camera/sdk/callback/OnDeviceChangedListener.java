// Stand-in for the camera SDK's OnDeviceChangedListener, named by the committed IThingIPCDpHelper; no
// file of this build calls a member of it.
package com.calverex.smart.android.camera.sdk.callback;

public interface OnDeviceChangedListener {
}
