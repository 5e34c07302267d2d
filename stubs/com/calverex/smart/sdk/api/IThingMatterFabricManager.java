// Stand-in for the IoT SDK's IThingMatterFabricManager, which IThingMatterDevicePlugin hands out:
// writes the access control list of a Matter device when it is shared.
package com.calverex.smart.sdk.api;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public interface IThingMatterFabricManager {
    void notifyAccessControlList(String devId, IThingResultCallback<Boolean> callback);

    void writeAccessControlList(String devId, IThingResultCallback<Boolean> callback);
}
