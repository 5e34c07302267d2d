// Stand-in for the IoT SDK's multi-mode activator (IActivator.newMultiModeActivator): pairs one
// device (BLE first, then its network or gateway); stops it by uuid, resumes it, asks a device for
// the networks it sees and turns Zigbee sub-devices back to their old pairing mode.
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.ble.api.WiFiInfo;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;
import com.calverex.smart.sdk.bean.MultiModeQueryBuilder;
import com.calverex.smart.sdk.bean.ResumeActivatorBean;

import java.util.List;

public interface IMultiModeActivator {
    void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener);

    void stopActivator(String uuid);

    void changeZigBeeSubToOldModel(MultiModeActivatorBean bean, IResultCallback callback);

    boolean resumeActivator(ResumeActivatorBean bean);

    void queryDeviceConfigState(MultiModeQueryBuilder builder, IThingResultCallback<List<? extends WiFiInfo>> callback);
}
