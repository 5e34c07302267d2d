// Stand-in for the IoT SDK timer module's ITimerSettingUseCase: adding and changing a timer of a
// device or group (served by the module's TimerSettingUseCase), and what it tells its caller.
package com.calverex.smart.timer.usecase.api;

import com.calverex.smart.android.device.bean.AlarmTimerBean;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback;
import com.calverex.smart.timing.api.enums.BleAlarmAction;

import java.util.Map;

public interface ITimerSettingUseCase {
    <D extends AlarmTimerBean> void addNewTimer(String taskName, String devId, long groupId, D timer);

    void checkDeviceNull(String id);

    void deleteCloudTimer(String devId, String timerId);

    DeviceBean getDeviceBean(String id);

    Map<String, SchemaBean> getSchema(String devId, long groupId);

    String getTimezoneId();

    void isSupportTimerNotice(String devId);

    void onDestroy();

    void updateTimeZone(String timezoneId, IThingSmartResultCallback<Boolean> callback);

    <D extends AlarmTimerBean> void updateTimer(String devId, long groupId, D timer);

    interface ICallback {
        <D extends AlarmTimerBean> void addNewTimerSuccess(D data);

        <D extends AlarmTimerBean> void updateSuccess(D data);

        void deviceOffline();

        void supportTimerNotice(boolean support);

        <D extends AlarmTimerBean> void newTimerInfo(D data);

        void deviceError(int code, String errorMessage, BleAlarmAction action, String deviceId, AlarmTimerBean data);

        void deviceNotNull(DeviceBean dev);

        void deviceIsNull();

        <D extends AlarmTimerBean> void bleUpdateSuccess(D data);

        <D extends AlarmTimerBean> void bleAddNewTimerSuccess(D data);

        void error(String code, String desc);
    }
}
