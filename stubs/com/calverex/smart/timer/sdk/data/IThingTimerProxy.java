// Stand-in for the IoT SDK timer module's IThingTimerProxy (a plug-in served by the module's
// TimerProxy): the SDK's timer, device, group, user and Bluetooth APIs that the timer module uses.
package com.calverex.smart.timer.sdk.data;

import com.calverex.smart.android.ble.IThingBleManager;
import com.calverex.smart.android.ble.api.OnBleSendChannelListener;
import com.calverex.smart.android.ble.builder.BleConnectBuilder;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.device.builder.ThingTimerBuilder;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.TimerTask;

import java.util.List;
import java.util.Map;

public interface IThingTimerProxy {
    void addTimer(ThingTimerBuilder builder, IResultCallback callback);

    void addTimer2(ThingTimerBuilder builder, IThingDataCallback<String> callback);

    void connectBleDevice(List<BleConnectBuilder> builderList);

    void getAllTimerList(String devId, TimerDeviceTypeEnum deviceTimerTypeEnum, IThingDataCallback<List<TimerTask>> callback);

    IThingBleManager getBleManager();

    DeviceBean getDeviceBean(String id);

    GroupBean getGroupBean(long groupId);

    IThingDevice getIDevicePlugin(String id);

    ProductBean getProductBean(String id);

    Map<String, SchemaBean> getSchema(String id);

    void getTimerList(String taskName, String devId, TimerDeviceTypeEnum deviceTimerTypeEnum, IThingDataCallback<TimerTask> callback);

    String getTimezoneId();

    void publishTransparentData(String deviceId, byte[] data, OnBleSendChannelListener listener);

    void updateCategoryTimerStatus(String taskName, String devId, TimerDeviceTypeEnum deviceTimerTypeEnum,
                                   TimerUpdateEnum timerUpdateEnum, IResultCallback callback);

    void updateTimeZone(String timezoneId, IResultCallback callback);

    void updateTimer(ThingTimerBuilder builder, IResultCallback callback);

    void updateTimerStatus(String devId, TimerDeviceTypeEnum deviceTimerTypeEnum, List<String> ids,
                           TimerUpdateEnum timerUpdateEnum, IResultCallback callback);
}
