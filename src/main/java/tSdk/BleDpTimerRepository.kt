/*
 * Adds the two operations its base class leaves throwing NotImplementedError, the BLE manager and
 * the UTC timer list, and passes both straight to the timer service.
 */
package tSdk

import com.calverex.smart.android.ble.IThingBleManager
import com.calverex.smart.device.timer.bean.BleTimerUTCBean
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback
import com.calverex.smart.timer.sdk.data.AbsTimerService

class BleDpTimerRepository(
    mService: AbsTimerService,
    mTaskName: String?,
    mDevId: String,
    mGroupId: Long
) : DpTimerRepository(mService, mTaskName, mDevId, mGroupId) {

    override fun getBleManager(): IThingBleManager {
        return mService.getBleManager()
    }

    /**
     * devId is passed as given, while the base class sends its list and status calls to the id it
     * stored when it was built.
     */
    override fun getUTCTimerList(devId: String, timerIds: List<String>?, callback: IThingSmartResultCallback<BleTimerUTCBean>) {
        mService.getUTCTimerList(devId, timerIds, callback)
    }

}
