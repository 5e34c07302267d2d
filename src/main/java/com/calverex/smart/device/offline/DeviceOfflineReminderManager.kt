package com.calverex.smart.device.offline

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.offline.bean.IsSupportOffLineBean
import com.calverex.smart.device.offline.bean.OffLineStatusBean
import java.util.ArrayList

/**
 * Thin delegate: every call forwards to one business instance created at construction, and the
 * safe calls only skip work if business is later set to null from outside, since the property is
 * public and mutable.
 */
class DeviceOfflineReminderManager : IDeviceOfflineReminderManager {
    var business: DeviceOfflineReminderBusiness? = null

    init {
        business = DeviceOfflineReminderBusiness()
    }

    /**
     * 获取断网提醒设备列表
     * @param devId String 设备 ID
     * @param listener ResultListener<ArrayList<OffLineStatusBean>>
     */
    override fun getOfflineReminderStatus(
        devId: String?,
        listener: Business.ResultListener<ArrayList<OffLineStatusBean>>
    ) {
        business?.getOfflineReminderStatus(devId, listener)
    }

    /**
     * 获取断网提醒设备能力集
     * @param devId String 设备 ID
     * @param listener ResultListener<IsSupportOffLineBean>
     */
    override fun getOfflineReminderSupportStatus(
        devId: String?,
        listener: Business.ResultListener<IsSupportOffLineBean>
    ) {
        business?.getOfflineReminderSupportStatus(devId, listener)
    }

    /**
     * 断网提醒状态更新
     * @param devId String 设备 ID
     * @param isWarn Boolean 是否开启断网提醒
     * @param listener ResultListener<Boolean>
     */
    override fun updateOfflineReminderStatus(
        devId: String?,
        isWarn: Boolean,
        listener: Business.ResultListener<Boolean>
    ) {
        business?.updateOfflineReminderStatus(devId, isWarn, listener)
    }

    /**
     * Releases the business instance but does not null it, so later calls still go through the
     * same object.
     */
    override fun onDestroy() {
        business?.onDestroy()
    }
}
