/*
 * Concrete AbsTimerService that holds a TimerManager and forwards every call straight to it. It
 * adds no checks of its own, so handling of unknown ids, null callbacks and failures is whatever
 * TimerManager does. Lookups such as device, group, product and schema return values directly.
 * Operations such as add, update, list, time zone and notice support report later through
 * IThingSmartResultCallback. onDestroy destroys the held manager, and nothing here stops later
 * calls from still reaching it.
 */
package com.calverex.smart.timer.sdk.data

import androidx.annotation.Keep
import com.calverex.smart.android.ble.IThingBleManager
import com.calverex.smart.android.ble.builder.BleConnectBuilder
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.builder.ThingTimerBuilder
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.device.timer.bean.BleTimerUTCBean
import com.calverex.smart.home.sdk.constant.TimerTypeEnum
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.sdk.bean.ProductBean
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback
import timer.TimerManager

@Keep
class ThingTimerService : AbsTimerService() {
    /**
     * Read from TimerManager.instance once, when the service is constructed, and used by every
     * method below.
     */
    private val mModel: TimerManager = TimerManager.instance

    /**
     * Returns the IThingDevice from getDevice, despite the method name.
     */
    override fun getIDevicePlugin(id: String): IThingDevice? {
        return mModel.getDevice(id)
    }

    override fun updateDevTimeZone(id: String) {
        mModel.updateDeviceTimezone(id)
    }

    override fun getProductBean(id: String?): ProductBean? {
        return mModel.getProductBean(id)
    }

    override fun getGroupBean(groupId: Long): GroupBean? {
        return mModel.getGroupBean(groupId)
    }

    override fun getDeviceBean(id: String): DeviceBean? {
        return mModel.getDeviceBean(id)
    }

    override fun getSchema(id: String): Map<String, SchemaBean>? {
        return mModel.getSchema(id)
    }

    override fun getUTCTimerList(
        devId: String,
        timerIds: MutableList<String>?,
        callback: IThingSmartResultCallback<BleTimerUTCBean?>?
    ) {
        // timerIds may be null and is passed through unchanged.
        mModel.getUtcTimerList(devId, timerIds, callback)
    }

    override fun updateTimerStatus(
        devId: String,
        deviceTimerTypeEnum: TimerDeviceTypeEnum,
        ids: MutableList<String>,
        timerUpdateEnum: TimerUpdateEnum,
        callback: IThingSmartResultCallback<Boolean?>?
    ) {
        mModel.updateTimerStatus(devId, deviceTimerTypeEnum, ids, timerUpdateEnum, callback)
    }

    override fun getTimerList(
        taskName: String?,
        devId: String,
        deviceTimerTypeEnum: TimerDeviceTypeEnum,
        callback: IThingSmartResultCallback<List<AlarmTimerBean>>
    ) {
        // Delegates to getAllTimerList, and taskName may be null.
        mModel.getAllTimerList(taskName, devId, deviceTimerTypeEnum, callback)
    }

    override fun updateCategoryTimerStatus(
        taskName: String,
        devId: String,
        deviceTimerTypeEnum: TimerDeviceTypeEnum,
        timerUpdateEnum: TimerUpdateEnum,
        callback: IThingSmartResultCallback<Boolean?>?
    ) {
        // Unlike updateTimerStatus, this takes a task name instead of a list of timer ids.
        mModel.updateCategoryTimerStatus(taskName, devId, deviceTimerTypeEnum, timerUpdateEnum, callback)
    }

    override fun updateTimer(
        builder: ThingTimerBuilder,
        callback: IThingSmartResultCallback<Boolean?>?
    ) {
        mModel.updateTimer(builder, callback)
    }

    override fun addTimer(
        builder: ThingTimerBuilder,
        callback: IThingSmartResultCallback<String?>?
    ) {
        // The add callback carries a String result, where the update methods report a Boolean.
        mModel.addTimer(builder, callback)
    }

    override fun getTimezoneId(): String {
        return mModel.getTimezoneId()
    }

    override fun updateTimeZone(
        timezoneId: String,
        callback: IThingSmartResultCallback<Boolean?>?
    ) {
        mModel.updateTimeZone(timezoneId, callback)
    }

    override fun getBleManager(): IThingBleManager {
        return mModel.getBleManager()
    }

    override fun connectBleDevice(builderList: List<BleConnectBuilder>) {
        mModel.connectBleDevice(builderList)
    }

    override fun isSupportTimerNotice(
        devId: String,
        timerTypeEnum: TimerTypeEnum,
        listener: IThingSmartResultCallback<Boolean?>
    ) {
        // Forwards under a different name, isTimerNoticeSupported, with the same arguments.
        mModel.isTimerNoticeSupported(devId, timerTypeEnum, listener)
    }

    /**
     * This is not an override, so callers must invoke it directly on ThingTimerService. It does
     * not reset mModel, so later calls go to the destroyed manager.
     */
    fun onDestroy() {
        mModel.destroy()
    }
}
