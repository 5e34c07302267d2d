// Stand-in for the IoT SDK's ActivateBLEDeviceListener: each device's result of a beacon batch
// pairing, then its end.
package com.calverex.smart.android.ble.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface ActivateBLEDeviceListener {
    void onActivateSuccess(String uuid, DeviceBean deviceBean);

    void onActivateFail(String uuid, String code, String msg);

    void onFinish();
}
