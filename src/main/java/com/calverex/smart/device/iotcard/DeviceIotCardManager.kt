/*
 * Implements IDeviceIotCardManager by forwarding each call unchanged to a DeviceIotCardBusiness
 * that the manager creates for itself.
 */
package com.calverex.smart.device.iotcard

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.iotcard.bean.IotCardInfoBean
import com.calverex.smart.device.iotcard.bean.RealNameAuthBean

class DeviceIotCardManager : IDeviceIotCardManager {
    /**
     * This field is public and nullable; if it is set to null, every query silently does nothing
     * and its listener is never called.
     */
    var business: DeviceIotCardBusiness? = DeviceIotCardBusiness()

    /**
     * Passes destruction on to the business but leaves the field set, so later calls still reach
     * the same business object.
     */
    override fun onDestroy() {
        this.business?.onDestroy()
    }

    override fun queryIotCardInfo(iccid: String, deviceId: String,
                                  listener: Business.ResultListener<IotCardInfoBean>) {
        this.business?.queryIotCardInfo(iccid, deviceId, listener)
    }

    override fun queryRealNameAuthData(deviceId: String,
                                       listener: Business.ResultListener<RealNameAuthBean>) {
        this.business?.queryRealNameAuthData(deviceId, listener)
    }

    override fun syncRealNameState(iccid: String, deviceId: String, userSource: Int,
                                   listener: Business.ResultListener<Boolean>) {
        this.business?.syncRealNameState(iccid, deviceId, userSource, listener)
    }
}
