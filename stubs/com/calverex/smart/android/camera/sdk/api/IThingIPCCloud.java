// Stand-in for the camera SDK's IThingIPCCloud, which IThingIPCPlugin hands out: the cloud-storage
// part of the camera SDK, implemented by the committed IPCCloudImpl.
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.camera.ipccamerasdk.cloud.IThingCloudCamera;

public interface IThingIPCCloud {
    IThingCloudCamera createCloudCamera();

    boolean isSupportCloudStorage(String devId);
}
