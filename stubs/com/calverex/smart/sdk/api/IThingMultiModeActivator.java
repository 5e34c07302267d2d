// Stand-in for the IoT SDK's multi-mode activator (IActivator.newMultiModeActivator): starts, stops,
// resumes a BLE + Wi-Fi pairing and asks a device for the networks it sees.
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.ble.api.WiFiInfo;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;
import com.calverex.smart.sdk.bean.MultiModeQueryBuilder;
import com.calverex.smart.sdk.bean.ResumeActivatorBean;

import java.util.List;

public interface IThingMultiModeActivator {
    void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener);

    void stopActivator(String uuid);

    boolean resumeActivator(ResumeActivatorBean bean);

    void queryDeviceConfigState(MultiModeQueryBuilder builder, IThingResultCallback<List<? extends WiFiInfo>> callback);
}
