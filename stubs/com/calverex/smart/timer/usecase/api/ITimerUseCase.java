// Stand-in for the IoT SDK timer module's ITimerUseCase: listing, switching and deleting the timers
// of a device or group (served by the module's TimerUseCase), and what it tells its caller.
package com.calverex.smart.timer.usecase.api;

import com.calverex.smart.android.device.bean.AlarmTimerBean;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.Map;

public interface ITimerUseCase {
    void bleSyncData(String devId);

    void deleteSingleTimer(String devId, String id);

    GroupBean getGropBean(long groupId);

    Map<String, SchemaBean> getSchema(String id);

    void onDestroy();

    void refreshList(String gwid);

    void updateSingleTimerStatus(String devId, String id, TimerUpdateEnum status);

    interface ICallback {
        void bleDeleteSuccess(List<String> groupId);

        void bleUpdateStatusSuccess(List<String> groupId);

        <D extends AlarmTimerBean> void newList(List<? extends D> list);

        void deleteSuccess(List<String> groupId);

        void updateStatusSuccess(List<String> groupId);

        void deviceError(int code, String msg);

        void deviceOffline();

        void syncBleDataComplete();

        void error(String code, String detail);
    }
}
