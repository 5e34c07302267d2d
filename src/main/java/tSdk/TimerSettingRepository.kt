/*
 * Adds, edits and deletes single timers, and reads or sets time zones, by handing each call to the
 * shared timer service. It keeps no state of its own. Unlike the list repository, every call
 * addresses the devId it is given, so one instance can serve any device. The caller builds each
 * timer in a ThingTimerBuilder; addNewTimer reports a String result and updateTimer reports a
 * Boolean. Asking for the BLE manager or the UTC timer list throws NotImplementedError.
 */
package tSdk

import android.annotation.SuppressLint

import com.calverex.smart.android.ble.IThingBleManager
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.builder.ThingTimerBuilder
import com.calverex.smart.device.timer.bean.BleTimerUTCBean
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.sdk.bean.ProductBean
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback
import com.calverex.smart.timer.sdk.data.AbsTimerService
import com.calverex.smart.timer.sdk.repository.api.AbsTimerRepository
import com.calverex.smart.timer.sdk.repository.api.ITimerSettingRepository

/**
 * Repository for adding, updating and deleting single timers and time zone settings.
 */
class TimerSettingRepository(mService: AbsTimerService) : AbsTimerRepository(mService), ITimerSettingRepository {

    override fun addNewTimer(builder: ThingTimerBuilder, callback: IThingSmartResultCallback<String>) {
        mService.addTimer(builder, callback)
    }

    override fun deleteTimer(devId: String, timerId: String, callback: IThingSmartResultCallback<Boolean>) {
        // Deleting one timer reuses the batch status update, with a one-element list and DELETE;
        // the device type is looked up from devId.
        mService.updateTimerStatus(devId, getDeviceTypeEnum(devId), listOf(timerId), TimerUpdateEnum.DELETE, callback)
    }

    @SuppressLint("CheckTODO")
    override fun getBleManager(): IThingBleManager {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getCacheGroupBean(groupId: Long): GroupBean? {
        return mService.getGroupBean(groupId)
    }

    override fun getDeviceBean(id: String): DeviceBean? {
        return mService.getDeviceBean(id)
    }

    override fun getProductBean(id: String?): ProductBean? {
        return mService.getProductBean(id)
    }

    override fun getSchema(id: String): Map<String, SchemaBean>? {
        return mService.getSchema(id)
    }

    override fun getTimezoneId(): String {
        return mService.getTimezoneId()
    }

    @SuppressLint("CheckTODO")
    override fun getUTCTimerList(devId: String, timerIds: List<String>?, callback: IThingSmartResultCallback<BleTimerUTCBean>) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun isSupportTimerNotice(devId: String, callback: IThingSmartResultCallback<Boolean>) {
        // Unlike deleteTimer, this passes getTimerTypeEnum(devId), not getDeviceTypeEnum, to the
        // service.
        mService.isSupportTimerNotice(devId, getTimerTypeEnum(devId), callback)
    }

    override fun updateDevTimeZone(devId: String) {
        // This takes no callback, so the caller gets no result or error from the service here.
        mService.updateDevTimeZone(devId)
    }

    override fun updateTimeZone(timezoneId: String, callback: IThingSmartResultCallback<Boolean>?) {
        // callback may be null and is handed on unchanged.
        mService.updateTimeZone(timezoneId, callback)
    }

    override fun updateTimer(builder: ThingTimerBuilder, callback: IThingSmartResultCallback<Boolean>) {
        // The builder carries the timer to change; the id and fields come from the caller, not
        // from this class.
        mService.updateTimer(builder, callback)
    }

}
