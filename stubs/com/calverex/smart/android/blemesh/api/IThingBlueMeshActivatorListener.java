// Stand-in for the IoT SDK's IThingBlueMeshActivatorListener: hears each mesh device paired or
// failed (by MAC), then the end of the pairing.
package com.calverex.smart.android.blemesh.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingBlueMeshActivatorListener {
    void onSuccess(String mac, DeviceBean deviceBean);

    void onError(String mac, String errorCode, String errorMsg);

    void onFinish();
}
