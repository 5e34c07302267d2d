// Stand-in for the IoT SDK's IThingPush (what ThingHomeSdk.getPushInstance() hands out): the
// push settings of the signed-in account, answered by the in-process StandInCloud.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.push.AlarmRemindBean;
import com.calverex.smart.sdk.bean.push.PushStatusBean;
import com.calverex.smart.sdk.bean.push.PushType;

public interface IThingPush {
    void registerDevice(String token, String pushProvider, IResultCallback callback);

    /** Whether the account gets push messages at all. */
    void getPushStatus(IThingResultCallback<PushStatusBean> callback);

    void setPushStatus(boolean open, IThingDataCallback<Boolean> callback);

    void getPushStatusByType(PushType type, IThingDataCallback<Boolean> callback);

    void setPushStatusByType(PushType type, boolean open, IThingDataCallback<Boolean> callback);

    void getNonRepeatRemindByType(PushType type, IThingDataCallback<AlarmRemindBean> callback);

    /** Sets the minutes in which a repeated message of the type is not pushed again (negative: off). */
    void setNonRepeatRemindByType(PushType type, int minutes, IThingDataCallback<Boolean> callback);
}
