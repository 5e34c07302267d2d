/*
 * Implements the push-alarm core interface. Push reminder and switch calls go straight to the push
 * instance of ThingHomeSdk. Alarm counts, phone audition, mini-app code and warn-device queries
 * are forwarded to a PushAlarmBusiness created lazily on first use. Listeners and callbacks are
 * passed through unchanged, so results arrive exactly as the underlying calls report them.
 */
package com.calverex.smart.personal.message.core.config

import com.calverex.smart.android.network.Business
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.personal.message.core.api.IThingSmartMessagePushCore
import com.calverex.smart.personal.message.core.bean.AlarmTimesCount
import com.calverex.smart.personal.message.core.bean.WarnDeviceBean
import com.calverex.smart.personal.message.core.bean.WarnDeviceConfig
import com.calverex.smart.personal.message.core.business.PushAlarmBusiness
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.push.AlarmRemindBean
import com.calverex.smart.sdk.bean.push.PushType

/**
 * @Description 消息推送告警实现
 */
class ThingSmartMessagePushImpl : IThingSmartMessagePushCore {

    /**
     * Built on first access, so an instance that only uses the SDK push calls never constructs it.
     */
    private val pushAlarmBusiness: PushAlarmBusiness by lazy {
        PushAlarmBusiness()
    }


    /**
     * These two calls use the SDK push instance rather than pushAlarmBusiness, with the PushType
     * and callback passed through as given.
     */
    override fun getNonRepeatRemindMinute(pushType: PushType, callback: IThingDataCallback<AlarmRemindBean>?) {
        ThingHomeSdk.getPushInstance().getNonRepeatRemindByType(pushType, callback)
    }

    override fun setSwitchStateByServer(pushType: PushType, check: Boolean, callback: IThingDataCallback<Boolean>?) {
        ThingHomeSdk.getPushInstance().setPushStatusByType(pushType, check, callback)
    }

    /**
     * Reading pushAlarmBusiness here constructs it if no alarm call has run yet, so teardown then
     * acts on a freshly built object.
     */
    override fun onDestroy() = this.pushAlarmBusiness.onDestroy()


    override fun getAlarmPhoneTimesCount(listener: Business.ResultListener<AlarmTimesCount>) =
        this.pushAlarmBusiness.getAlarmPhoneTimesCount(listener)

    override fun getAlarmMiniAppCode(gid: String, serverType: String, listener: Business.ResultListener<String>) {
        this.pushAlarmBusiness.getAlarmMiniAppCode(gid, serverType, listener)
    }

    override fun sendAlarmPhoneAudition(gid: String, listener: Business.ResultListener<Int>) =
        this.pushAlarmBusiness.sendAlarmPhoneAudition(gid, listener)

    override fun getWarnDeviceConfig(gid: String, serverType: String, deviceId: String, listener: Business.ResultListener<ArrayList<WarnDeviceConfig>>) {
        this.pushAlarmBusiness.getWarnDeviceConfig(gid, serverType, deviceId, listener)
    }

    override fun getAlarmSMSTimesCount(notificationType: String, listener: Business.ResultListener<AlarmTimesCount>) {
        this.pushAlarmBusiness.getAlarmSMSTimesCount(notificationType, listener)
    }

    /**
     * pageNo and pageSize are forwarded as given; this class adds no range checks on them.
     */
    override fun getWarnDeviceList(
        gid: String,
        serverType: String,
        pageNo: Int,
        pageSize: Int,
        listener: Business.ResultListener<WarnDeviceBean>
    ) {
        this.pushAlarmBusiness.getWarnDeviceList(gid, serverType, pageNo, pageSize, listener)
    }

    /**
     * configIds travels as a single String, passed unchanged along with gid, serverType and
     * deviceId.
     */
    override fun updateWarnDeviceConfig(
        gid: String,
        serverType: String,
        deviceId: String,
        configIds: String,
        listener: Business.ResultListener<Boolean>
    ) {
        this.pushAlarmBusiness.updateWarnDeviceConfig(gid, serverType, deviceId, configIds, listener)
    }

}
