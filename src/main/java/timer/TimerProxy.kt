/*
 * Implements the timer proxy by looking up the device, group, timer, user and BLE plugins from
 * PluginManager on every call and forwarding the work to them. No plugin or manager is cached
 * between calls. Nearly every method chains safe calls. So when a plugin or one of its managers is
 * absent, commands are skipped without error, their callbacks are never invoked, and lookups
 * return null. getTimezoneId is the exception and returns an empty string instead.
 */
package timer

import com.calverex.sdk.core.PluginManager
import com.calverex.sdk.user.api.IThingUserAggregationPlugin
import com.calverex.smart.android.ble.IThingBleManager
import com.calverex.smart.android.ble.api.OnBleSendChannelListener
import com.calverex.smart.android.ble.builder.BleConnectBuilder
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.builder.ThingTimerBuilder
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.components.annotation.ThingComponentsService
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.calverex.smart.interior.api.IThingBlePlugin
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.interior.api.IThingGroupPlugin
import com.calverex.smart.interior.api.IThingTimerPlugin
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.sdk.bean.ProductBean
import com.calverex.smart.sdk.bean.TimerTask
import com.calverex.smart.timer.sdk.data.IThingTimerProxy

@ThingComponentsService(IThingTimerProxy::class)
class TimerProxy : IThingTimerProxy {
    /**
     * The five plugin getters differ only in the interface they request, and each asks
     * PluginManager afresh.
     */
    private fun getDevicePlugin(): IThingDevicePlugin? {
        return PluginManager.service(IThingDevicePlugin::class.java)
    }

    private fun getGroupPlugin(): IThingGroupPlugin? {
        return PluginManager.service(IThingGroupPlugin::class.java)
    }

    private fun getTimerPlugin(): IThingTimerPlugin? {
        return PluginManager.service(IThingTimerPlugin::class.java)
    }

    private fun getUserPlugin(): IThingUserAggregationPlugin? {
        return PluginManager.service(IThingUserAggregationPlugin::class.java)
    }

    private fun getBlePlugin(): IThingBlePlugin? {
        return PluginManager.service(IThingBlePlugin::class.java)
    }

    override fun addTimer(builder: ThingTimerBuilder, callback: IResultCallback) {
        // If the timer plugin or its timerInstance is null, the add is skipped and callback is
        // never called.
        getTimerPlugin()?.timerInstance?.addTimer(builder, callback)
    }

    override fun addTimer2(builder: ThingTimerBuilder, callback: IThingDataCallback<String>) {
        // This works like addTimer, but it reports through a String data callback instead of an
        // IResultCallback.
        getTimerPlugin()?.timerInstance?.addTimer2(builder, callback)
    }

    override fun connectBleDevice(builderList: List<BleConnectBuilder>) {
        // The whole builder list goes to the BLE manager in one call; nothing happens if the BLE
        // plugin or manager is null.
        getBlePlugin()?.thingBleManager?.connectBleDevice(builderList)
    }

    override fun getAllTimerList(
        devId: String, deviceTimerTypeEnum: TimerDeviceTypeEnum, callback: IThingDataCallback<MutableList<TimerTask>>
    ) {
        getTimerPlugin()?.timerInstance?.getAllTimerList(devId, deviceTimerTypeEnum, callback)
    }

    override fun getBleManager(): IThingBleManager {
        // Unlike connectBleDevice and publishTransparentData, this reads thingBleManager without a
        // safe call, and its return type is non-null.
        return PluginManager.service(IThingBlePlugin::class.java).thingBleManager
    }

    override fun getDeviceBean(id: String): DeviceBean? {
        // The result is null when the device plugin or its device instance is missing; otherwise
        // it is whatever getDev returns for id.
        return getDevicePlugin()?.thingSmartDeviceInstance?.getDev(id)
    }

    override fun getGroupBean(groupId: Long): GroupBean? {
        // The result is null when the group plugin or its cache instance is missing.
        return getGroupPlugin()?.groupCacheInstance?.getGroupBean(groupId)
    }

    override fun getIDevicePlugin(id: String): IThingDevice? {
        // Each call asks the plugin for a device instance for id; none is kept here.
        return getDevicePlugin()?.newDeviceInstance(id)
    }

    override fun getProductBean(id: String?): ProductBean? {
        return getDevicePlugin()?.thingSmartDeviceInstance?.getProductBean(id)
    }

    override fun getSchema(id: String): Map<String, SchemaBean>? {
        return getDevicePlugin()?.thingSmartDeviceInstance?.getSchema(id)
    }

    override fun getTimerList(
        taskName: String?, devId: String, deviceTimerTypeEnum: TimerDeviceTypeEnum, callback: IThingDataCallback<TimerTask>
    ) {
        getTimerPlugin()?.timerInstance?.getTimerList(taskName, devId, deviceTimerTypeEnum, callback)
    }

    override fun getTimezoneId(): String {
        // Falls back to "" when the user plugin, its core manager or the current user is missing,
        // or when timezoneId itself is null.
        return getUserPlugin()?.userCoreManager?.user?.timezoneId ?: ""
    }

    override fun publishTransparentData(deviceId: String, data: ByteArray, listener: OnBleSendChannelListener) {
        getBlePlugin()?.thingBleManager?.publishTransparentData(deviceId, data, listener)
    }

    override fun updateCategoryTimerStatus(
        taskName: String,
        devId: String,
        deviceTimerTypeEnum: TimerDeviceTypeEnum,
        timerUpdateEnum: TimerUpdateEnum,
        callback: IResultCallback?
    ) {
        // Timers are addressed by taskName rather than by an id list as in updateTimerStatus;
        // callback may be null.
        getTimerPlugin()?.timerInstance?.updateCategoryTimerStatus(taskName, devId, deviceTimerTypeEnum, timerUpdateEnum, callback)
    }

    override fun updateTimeZone(timezoneId: String, callback: IResultCallback?) {
        // The time zone is written through the user common manager, while getTimezoneId reads it
        // from the user core manager.
        getUserPlugin()?.userCommonManager?.updateTimeZone(timezoneId, callback)
    }

    override fun updateTimer(builder: ThingTimerBuilder, callback: IResultCallback) {
        getTimerPlugin()?.timerInstance?.updateTimer(builder, callback)
    }

    override fun updateTimerStatus(
        devId: String, deviceTimerTypeEnum: TimerDeviceTypeEnum, ids: List<String>, timerUpdateEnum: TimerUpdateEnum, callback: IResultCallback?
    ) {
        // callback may be null; if the timer plugin is missing, nothing is sent and callback is
        // not called.
        getTimerPlugin()?.timerInstance?.updateTimerStatus(devId, deviceTimerTypeEnum, ids, timerUpdateEnum, callback)
    }

}
