/*
 * Implements IDeviceAccessoriesManager by forwarding every call unchanged to one
 * DeviceAccessoriesBusiness created at construction. onDestroy passes straight through to that
 * business.
 */
package com.calverex.smart.device.accessories

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.accessories.bean.AccessoryBean

import java.util.ArrayList

/**
 * DeviceAccessoriesManager
 * <p>
 * 设备配件管理类
 */
class DeviceAccessoriesManager : IDeviceAccessoriesManager {
    /**
     * Public and mutable. If it is set to null, every method below silently does nothing and its
     * listener never fires.
     */
    var business: DeviceAccessoriesBusiness? = null

    init {
        business = DeviceAccessoriesBusiness()
    }

    override fun deleteDeviceFitting(
        deviceId: String,
        mac: String,
        bizType: Int,
        resultListener: Business.ResultListener<Boolean?>
    ) {
        business?.deleteDeviceFitting(deviceId, mac, bizType, resultListener)
    }

    override fun queryDeviceFittingList(
        deviceId: String,
        resultListener: Business.ResultListener<ArrayList<AccessoryBean?>?>
    ) {
        business?.queryDeviceFittingList(deviceId, resultListener)
    }

    /**
     * Only the business is released; the reference is kept, so later calls still reach the same
     * instance.
     */
    override fun onDestroy() {
        business?.onDestroy()
    }
}
