// Stand-in for the IoT SDK's timer API (ThingHomeSdk.getTimerInstance()): a device's timers by
// category, answered by the stand-in cloud's StandInTimers.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.android.device.builder.ThingTimerBuilder;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.TimerTask;

import java.util.List;

public interface IThingTimer {
    void addTimer(ThingTimerBuilder builder, IResultCallback callback);

    void updateTimer(ThingTimerBuilder builder, IResultCallback callback);

    void getAllTimerList(String devId, TimerDeviceTypeEnum type, IThingDataCallback<List<TimerTask>> callback);

    void getTimerList(String taskName, String devId, TimerDeviceTypeEnum type, IThingDataCallback<TimerTask> callback);

    /** Opens, closes or deletes every timer of the category. */
    void updateCategoryTimerStatus(String taskName, String devId, TimerDeviceTypeEnum type,
                                   TimerUpdateEnum state, IResultCallback callback);

    /** As addTimer; the stand-in's timers carry no id to answer with, so the answer is empty. */
    default void addTimer2(ThingTimerBuilder builder, IThingDataCallback<String> callback) {
        addTimer(builder, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess("");
            }
        });
    }

    default void updateTimerStatus(String devId, TimerDeviceTypeEnum type, List<String> ids, TimerUpdateEnum state,
                                   IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve updateTimerStatus");
    }
}
