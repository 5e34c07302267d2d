// Stand-in for the IoT SDK timer module's AbsTimerService: the timer cloud and device data that the
// timer repositories work on (served by the module's ThingTimerService).
package com.calverex.smart.timer.sdk.data;

import com.calverex.smart.android.ble.IThingBleManager;
import com.calverex.smart.android.ble.builder.BleConnectBuilder;
import com.calverex.smart.android.device.bean.AlarmTimerBean;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.device.builder.ThingTimerBuilder;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.device.timer.bean.BleTimerUTCBean;
import com.calverex.smart.home.sdk.constant.TimerTypeEnum;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback;

import java.util.List;
import java.util.Map;

public abstract class AbsTimerService {
    public abstract IThingDevice getIDevicePlugin(String id);

    public abstract void updateDevTimeZone(String id);

    public abstract ProductBean getProductBean(String id);

    public abstract GroupBean getGroupBean(long groupId);

    public abstract DeviceBean getDeviceBean(String id);

    public abstract Map<String, SchemaBean> getSchema(String id);

    public abstract void getUTCTimerList(String devId, List<String> timerIds, IThingSmartResultCallback<BleTimerUTCBean> callback);

    public abstract void updateTimerStatus(String devId, TimerDeviceTypeEnum deviceTimerTypeEnum, List<String> ids,
                                           TimerUpdateEnum timerUpdateEnum, IThingSmartResultCallback<Boolean> callback);

    public abstract void getTimerList(String taskName, String devId, TimerDeviceTypeEnum deviceTimerTypeEnum,
                                      IThingSmartResultCallback<List<AlarmTimerBean>> callback);

    public abstract void updateCategoryTimerStatus(String taskName, String devId, TimerDeviceTypeEnum deviceTimerTypeEnum,
                                                   TimerUpdateEnum timerUpdateEnum, IThingSmartResultCallback<Boolean> callback);

    public abstract void updateTimer(ThingTimerBuilder builder, IThingSmartResultCallback<Boolean> callback);

    public abstract void addTimer(ThingTimerBuilder builder, IThingSmartResultCallback<String> callback);

    public abstract String getTimezoneId();

    public abstract void updateTimeZone(String timezoneId, IThingSmartResultCallback<Boolean> callback);

    public abstract IThingBleManager getBleManager();

    public abstract void connectBleDevice(List<BleConnectBuilder> builderList);

    public abstract void isSupportTimerNotice(String devId, TimerTypeEnum timerTypeEnum, IThingSmartResultCallback<Boolean> listener);
}
