// Stand-in for the IoT SDK interface IDeviceOfflineReminderManager: the members that
// DeviceOfflineReminderManager implements.
package com.calverex.smart.device.offline

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.offline.bean.IsSupportOffLineBean
import com.calverex.smart.device.offline.bean.OffLineStatusBean
import java.util.ArrayList

interface IDeviceOfflineReminderManager {
    fun getOfflineReminderStatus(
        devId: String?,
        listener: Business.ResultListener<ArrayList<OffLineStatusBean>>
    )

    fun getOfflineReminderSupportStatus(
        devId: String?,
        listener: Business.ResultListener<IsSupportOffLineBean>
    )

    fun updateOfflineReminderStatus(
        devId: String?,
        isWarn: Boolean,
        listener: Business.ResultListener<Boolean>
    )

    fun onDestroy()
}
