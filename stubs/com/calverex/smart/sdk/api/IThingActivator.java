// Stand-in for the IoT SDK's IThingActivator: a running pairing (a gateway's Thread sub-device search).
package com.calverex.smart.sdk.api;

public interface IThingActivator {
    void start();

    void stop();

    void onDestroy();

    void queryWifiList(com.calverex.smart.home.sdk.bean.ApHandlerBean bean,
            com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.home.sdk.bean.WiFiInfoBean>> callback);

    void resumeAPConfigWifi(com.calverex.smart.home.sdk.bean.ApHandlerBean bean);
}
