// Stand-in for the IoT SDK's IThingBleConfigListener: the end of a BLE device's pairing, the device
// bound to the home or the cloud's error.
package com.calverex.smart.android.ble.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingBleConfigListener {
    void onSuccess(DeviceBean bean);

    void onFail(String code, String msg, Object handle);
}
