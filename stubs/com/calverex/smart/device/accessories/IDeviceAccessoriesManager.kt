// Stand-in for the IoT SDK interface IDeviceAccessoriesManager: the members that
// DeviceAccessoriesManager implements.
package com.calverex.smart.device.accessories

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.accessories.bean.AccessoryBean

import java.util.ArrayList

interface IDeviceAccessoriesManager {
    fun deleteDeviceFitting(
        deviceId: String,
        mac: String,
        bizType: Int,
        resultListener: Business.ResultListener<Boolean?>
    )

    fun queryDeviceFittingList(
        deviceId: String,
        resultListener: Business.ResultListener<ArrayList<AccessoryBean?>?>
    )

    fun onDestroy()
}
