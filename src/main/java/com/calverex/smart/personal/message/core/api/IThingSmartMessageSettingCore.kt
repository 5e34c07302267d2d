/*
 * Declares asynchronous do-not-disturb, privacy-authorization and home-device-list operations that
 * report through IThingDataCallback or Business.ResultListener. Do-not-disturb covers a global
 * on/off state, a device list, and timed entries that can be listed, added, edited by id and
 * removed by id.
 */
package com.calverex.smart.personal.message.core.api

import com.calverex.sdk.personal.bean.UserExtraPropertyBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.personal.message.core.bean.LinePushDeviceBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO
import com.calverex.smart.sdk.bean.message.NodisturbDevicesBean
import com.calverex.smart.sdk.bean.privacy.AuthorizationType

import java.util.ArrayList

interface IThingSmartMessageSettingCore {
    fun getNoDisturbStatus(callback: IThingDataCallback<Boolean>?)
    fun getNoDisturbDeviceList(callback: IThingDataCallback<ArrayList<NodisturbDevicesBean>?>?)
    fun nodisturbSetting(open: Boolean, callback: IThingDataCallback<Boolean>?)

    fun removeNodisturb(id: Long, callback: IThingDataCallback<Boolean?>?)

    /**
     * Unlike the other do-not-disturb calls, its callback is non-null.
     */
    fun getNodisturbList(callback: IThingDataCallback<ArrayList<DeviceAlarmNotDisturbVO>>)

    /**
     * The device ids and loops arrive as single Strings, not as lists.
     */
    fun editNodisturbAlarm(
        nodisturbAlarmId: Long,
        mStartTime: String?,
        mEndTime: String?,
        devIds: String?,
        loops: String?,
        callback: IThingDataCallback<Boolean>?
    )

    /**
     * Its callback yields a Long, the same type editNodisturbAlarm and removeNodisturb take as an
     * entry id.
     */
    fun noDisturbAddAlarm(
        startTime: String?,
        endTime: String?,
        devIds: String?,
        loops: String?,
        callback: IThingDataCallback<Long>?
    )

    fun onDestroy()

    /**
     * The listener here is required, while setPrivacyAuthorizationSwitch accepts null.
     */
    fun getPrivacyAuthorizationSwitch(
        type: AuthorizationType,
        listener: Business.ResultListener<ArrayList<UserExtraPropertyBean>>
    )

    fun setPrivacyAuthorizationSwitch(params: String?, listener: Business.ResultListener<Boolean>?)

    fun getHomeDeviceListByIds(
        homeId: Long,
        listener: Business.ResultListener<List<LinePushDeviceBean>>?
    )
}
