// Stand-in for the camera SDK's ICameraConfig, named by IThingSmartCameraP2P.
package com.calverex.smart.camera.middleware.p2p;

public interface ICameraConfig {
    void onFailure(com.calverex.smart.android.network.http.BusinessResponse response,
                   com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean config, String apiName);

    void onSuccess(com.calverex.smart.android.network.http.BusinessResponse response,
                   com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean config, String apiName);
}
