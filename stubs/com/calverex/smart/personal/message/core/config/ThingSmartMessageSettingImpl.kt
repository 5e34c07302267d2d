// Stand-in for the SDK's message settings (IThingSmartMessageSettingCore): the account's
// do-not-disturb switch and periods, kept by the stand-in cloud's StandInTimers. No device list by
// home or privacy switch is kept: those answer the failure API_NOT_SERVED.
package com.calverex.smart.personal.message.core.config

import com.calverex.sdk.personal.bean.UserExtraPropertyBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.StandInTimers
import com.calverex.smart.personal.message.core.api.IThingSmartMessageSettingCore
import com.calverex.smart.personal.message.core.bean.LinePushDeviceBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO
import com.calverex.smart.sdk.bean.message.NodisturbDevicesBean
import com.calverex.smart.sdk.bean.privacy.AuthorizationType

class ThingSmartMessageSettingImpl : IThingSmartMessageSettingCore {
    private val cloud = StandInTimers.getInstance()

    /** A callback that may be left out (null) by the caller. */
    private fun <T> orNone(callback: IThingDataCallback<T>?) = callback ?: object : IThingDataCallback<T> {
        override fun onSuccess(result: T) {}
        override fun onError(errorCode: String?, errorMessage: String?) {}
    }

    override fun getNoDisturbStatus(callback: IThingDataCallback<Boolean>?) = cloud.getNoDisturbStatus(orNone(callback))

    override fun getNoDisturbDeviceList(callback: IThingDataCallback<ArrayList<NodisturbDevicesBean>?>?) {
        callback?.onError(NOT_SERVED, NOT_SERVED)
    }

    override fun nodisturbSetting(open: Boolean, callback: IThingDataCallback<Boolean>?) = cloud.setNoDisturb(open, orNone(callback))

    override fun removeNodisturb(id: Long, callback: IThingDataCallback<Boolean?>?) =
        cloud.removeNoDisturb(id, orNone(callback) as IThingDataCallback<Boolean>)

    override fun getNodisturbList(callback: IThingDataCallback<ArrayList<DeviceAlarmNotDisturbVO>>) = cloud.getNoDisturbList(callback)

    override fun editNodisturbAlarm(nodisturbAlarmId: Long, mStartTime: String?, mEndTime: String?, devIds: String?, loops: String?,
                                    callback: IThingDataCallback<Boolean>?) =
        cloud.modifyNoDisturb(nodisturbAlarmId, mStartTime, mEndTime, devIds, loops, orNone(callback))

    override fun noDisturbAddAlarm(startTime: String?, endTime: String?, devIds: String?, loops: String?, callback: IThingDataCallback<Long>?) =
        cloud.addNoDisturb(startTime, endTime, devIds, loops, orNone(callback))

    override fun onDestroy() {}

    override fun getPrivacyAuthorizationSwitch(type: AuthorizationType, listener: Business.ResultListener<ArrayList<UserExtraPropertyBean>>) =
        listener.onFailure(BusinessResponse(NOT_SERVED, NOT_SERVED), null, NOT_SERVED)

    override fun setPrivacyAuthorizationSwitch(params: String?, listener: Business.ResultListener<Boolean>?) {
        listener?.onFailure(BusinessResponse(NOT_SERVED, NOT_SERVED), null, NOT_SERVED)
    }

    override fun getHomeDeviceListByIds(homeId: Long, listener: Business.ResultListener<List<LinePushDeviceBean>>?) {
        listener?.onFailure(BusinessResponse(NOT_SERVED, NOT_SERVED), null, NOT_SERVED)
    }

    private companion object {
        const val NOT_SERVED = "API_NOT_SERVED"
    }
}
