// Stand-in for the IoT SDK's IThingBlueMeshActivatorListener: each device's result of a mesh pairing,
// then its end.
package com.calverex.smart.android.blemesh.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingBlueMeshActivatorListener {
    void onError(String mac, String errorCode, String errorMsg);

    void onSuccess(String mac, DeviceBean deviceBean);

    void onFinish();
}
