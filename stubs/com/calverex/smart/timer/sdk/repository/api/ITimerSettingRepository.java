// Stand-in for the IoT SDK timer module's ITimerSettingRepository: adding and changing the timers of
// a device or group (served by the module's TimerSettingRepository).
package com.calverex.smart.timer.sdk.repository.api;

import com.calverex.smart.android.ble.IThingBleManager;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.device.builder.ThingTimerBuilder;
import com.calverex.smart.device.timer.bean.BleTimerUTCBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback;

import java.util.List;
import java.util.Map;

public interface ITimerSettingRepository {
    void addNewTimer(ThingTimerBuilder builder, IThingSmartResultCallback<String> callback);

    void deleteTimer(String devId, String timerId, IThingSmartResultCallback<Boolean> callback);

    IThingBleManager getBleManager();

    GroupBean getCacheGroupBean(long groupId);

    DeviceBean getDeviceBean(String id);

    ProductBean getProductBean(String id);

    Map<String, SchemaBean> getSchema(String id);

    String getTimezoneId();

    void getUTCTimerList(String devId, List<String> timerIds, IThingSmartResultCallback<BleTimerUTCBean> callback);

    void isSupportTimerNotice(String devId, IThingSmartResultCallback<Boolean> callback);

    void updateDevTimeZone(String devId);

    void updateTimeZone(String timezoneId, IThingSmartResultCallback<Boolean> callback);

    void updateTimer(ThingTimerBuilder builder, IThingSmartResultCallback<Boolean> callback);
}
