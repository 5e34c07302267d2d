// Stand-in for the IoT SDK timer module's ITimerRepository: the timers of a device or group (served
// by the module's DpTimerRepository and BleDpTimerRepository).
package com.calverex.smart.timer.sdk.repository.api;

import com.calverex.smart.android.ble.IThingBleManager;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.device.timer.bean.BleTimerUTCBean;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback;

import java.util.List;
import java.util.Map;

public interface ITimerRepository<T> {
    void deleteTimers(String devId, List<String> ids, IThingSmartResultCallback<Boolean> callback);

    IThingBleManager getBleManager();

    GroupBean getCacheGroupBean(long groupId);

    DeviceBean getDeviceBean(String id);

    void getListData(String gwid, IThingSmartResultCallback<List<T>> callback);

    Map<String, SchemaBean> getSchema(String id);

    void getUTCTimerList(String devId, List<String> timerIds, IThingSmartResultCallback<BleTimerUTCBean> callback);

    void updateTimerStatus(String devId, List<String> ids, TimerUpdateEnum status, IThingSmartResultCallback<Boolean> callback);
}
