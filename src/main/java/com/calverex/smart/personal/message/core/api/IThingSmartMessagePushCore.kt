/*
 * Declares asynchronous push and alarm operations: a server-side switch per PushType, the
 * non-repeat remind interval, phone and SMS alarm counts, a phone audition, a mini-app code, and
 * paged warn-device lists with per-device config read and update. Results arrive through
 * IThingDataCallback or Business.ResultListener rather than return values.
 */
package com.calverex.smart.personal.message.core.api

import com.calverex.smart.android.network.Business
import com.calverex.smart.personal.message.core.bean.AlarmTimesCount
import com.calverex.smart.personal.message.core.bean.WarnDeviceBean
import com.calverex.smart.personal.message.core.bean.WarnDeviceConfig
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.push.AlarmRemindBean
import com.calverex.smart.sdk.bean.push.PushType

import java.util.ArrayList

interface IThingSmartMessagePushCore {


    /**
     * This call and getNonRepeatRemindMinute are the only ones here that accept a null callback.
     * Every listener below is non-null.
     */
    fun setSwitchStateByServer(
        pushType: PushType,
        check: Boolean,
        callback: IThingDataCallback<Boolean>?
    )

    fun getNonRepeatRemindMinute(pushType: PushType, callback: IThingDataCallback<AlarmRemindBean>?)

    fun getAlarmPhoneTimesCount(listener: Business.ResultListener<AlarmTimesCount>)

    fun sendAlarmPhoneAudition(gid: String, listener: Business.ResultListener<Int>)

    fun getAlarmMiniAppCode(gid: String, serverType: String, listener: Business.ResultListener<String>)

    fun getAlarmSMSTimesCount(notificationType: String, listener: Business.ResultListener<AlarmTimesCount>)

    /**
     * pageNo and pageSize select one page of the list.
     */
    fun getWarnDeviceList(
        gid: String,
        serverType: String,
        pageNo: Int,
        pageSize: Int,
        listener: Business.ResultListener<WarnDeviceBean>
    )

    fun getWarnDeviceConfig(
        gid: String,
        serverType: String,
        deviceId: String,
        listener: Business.ResultListener<ArrayList<WarnDeviceConfig>>
    )

    /**
     * configIds is passed as one String, not as a list.
     */
    fun updateWarnDeviceConfig(
        gid: String,
        serverType: String,
        deviceId: String,
        configIds: String,
        listener: Business.ResultListener<Boolean>
    )

    fun onDestroy()
}
