/*
 * Serves the timer list of one device or one group through the timer service. The id that every
 * later call is sent to is fixed at construction. When groupId is positive, the group id as a
 * string replaces the device id; otherwise the device id is kept. In both cases a missing cached
 * bean is only logged, not raised. The list, delete and status calls all send that stored id to
 * the service.
 */
package tSdk

import android.annotation.SuppressLint

import com.calverex.smart.android.ble.IThingBleManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.device.timer.bean.BleTimerUTCBean
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback
import com.calverex.smart.timer.sdk.data.AbsTimerService
import com.calverex.smart.timer.sdk.repository.api.AbsTimerRepository
import com.calverex.smart.timer.sdk.repository.api.ITimerRepository

/**
 * Timer list repository for a single device or a group.
 */
open class DpTimerRepository(
    mService: AbsTimerService, private val taskName: String?, mDevId: String, private val groupId: Long,
) : AbsTimerRepository(mService), ITimerRepository<AlarmTimerBean> {

    private val logTag: String = "NewDpTimerRepository"

    /**
     * This starts as the device id, and the init block overwrites it for groups; for example,
     * groupId 42 makes it "42".
     */
    private var deviceId: String = mDevId

    init {
        // A groupId of zero or below means the repository works on a single device.
        if (groupId > 0) {
            mService.getGroupBean(groupId) ?: L.e(logTag, "$groupId is not exit")
            // group timers are addressed by the group id
            deviceId = groupId.toString()
        } else {
            // Here deviceId still equals mDevId, so the log names the device id that was looked
            // up.
            mService.getDeviceBean(mDevId) ?: L.e(logTag, "$deviceId is not exit")
        }
    }

    override fun deleteTimers(devId: String, ids: List<String>, callback: IThingSmartResultCallback<Boolean>) {
        // devId is ignored and the stored id is used, so on a group repository this deletes from
        // the group.
        updateTimerStatus(deviceId, ids, TimerUpdateEnum.DELETE, callback)
    }

    @SuppressLint("CheckTODO")
    override fun getBleManager(): IThingBleManager {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getCacheGroupBean(groupId: Long): GroupBean? {
        return mService.getGroupBean(groupId)
    }

    override fun getDeviceBean(groupId: String): DeviceBean? {
        return mService.getDeviceBean(groupId)
    }

    /**
     * gwid is not used; both the id and the device type enum come from the stored id.
     */
    override fun getListData(gwid: String, callback: IThingSmartResultCallback<List<AlarmTimerBean?>?>) {
        mService.getTimerList(taskName, deviceId, getDeviceTypeEnum(deviceId), callback)
    }

    override fun getSchema(id: String): Map<String, SchemaBean>? {
        return mService.getSchema(id)
    }

    @SuppressLint("CheckTODO")
    override fun getUTCTimerList(devId: String, timerIds: List<String>?, callback: IThingSmartResultCallback<BleTimerUTCBean>) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun updateTimerStatus(devId: String, ids: List<String>, status: TimerUpdateEnum, callback: IThingSmartResultCallback<Boolean>) {
        // The service gets the stored id, but the device type is derived from the devId argument;
        // when called from deleteTimers, both are the stored id.
        mService.updateTimerStatus(deviceId, getDeviceTypeEnum(devId), ids, status, callback)
    }

}
