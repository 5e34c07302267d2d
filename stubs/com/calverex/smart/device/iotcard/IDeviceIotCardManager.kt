// Stand-in for the IoT SDK interface IDeviceIotCardManager: the members that DeviceIotCardManager
// implements.
package com.calverex.smart.device.iotcard

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.iotcard.bean.IotCardInfoBean
import com.calverex.smart.device.iotcard.bean.RealNameAuthBean

interface IDeviceIotCardManager {
    fun onDestroy()

    fun queryIotCardInfo(
        iccid: String,
        deviceId: String,
        listener: Business.ResultListener<IotCardInfoBean>
    )

    fun queryRealNameAuthData(deviceId: String, listener: Business.ResultListener<RealNameAuthBean>)

    fun syncRealNameState(
        iccid: String,
        deviceId: String,
        userSource: Int,
        listener: Business.ResultListener<Boolean>
    )
}
