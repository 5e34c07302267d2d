/*
 * Builds the three server requests behind the offline reminder for a device: the reminder status
 * list, whether the device supports it, and switching it on or off. Each method fills an ApiParams
 * with an API name, a version and post fields. It then hands the params to the inherited
 * asyncArrayList or asyncRequest, which deliver the parsed result to the listener.
 */
package com.calverex.smart.device.offline

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.offline.bean.IsSupportOffLineBean
import com.calverex.smart.device.offline.bean.OffLineStatusBean
import java.util.ArrayList

class DeviceOfflineReminderBusiness : Business() {

    /**
     * 获取断网提醒设备列表
     * @param devId String 设备 ID
     * @param listener ResultListener<ArrayList<OffLineStatusBean>>
     */
    fun getOfflineReminderStatus(
        devId: String?,
        listener: ResultListener<ArrayList<OffLineStatusBean>>
    ) {
        val api = ApiParams("thing.m.linkage.quick.function.list", "1.0")
        api.setSessionRequire(true)
        api.putPostData("devId", devId)
        // The list and switch requests both send functionType 2, so changing it here needs the
        // same change in updateOfflineReminderStatus.
        api.putPostData("functionType", 2)
        asyncArrayList(api, OffLineStatusBean::class.java, listener)
    }

    /**
     * 获取断网提醒设备能力集
     * @param devId String 设备 ID
     * @param listener ResultListener<IsSupportOffLineBean>
     */
    fun getOfflineReminderSupportStatus(
        devId: String?,
        listener: ResultListener<IsSupportOffLineBean>
    ) {
        val api = ApiParams("thing.m.linkage.dynamic.configuration", "1.0")
        api.setSessionRequire(true)
        // This request identifies the device as entityId with an entityType, not as devId.
        api.putPostData("entityId", devId)
        api.putPostData("entityType", 1)
        asyncRequest(api, IsSupportOffLineBean::class.java, listener)
    }

    /**
     * 断网提醒状态更新
     * @param devId String 设备 ID
     * @param isWarn Boolean 是否开启断网提醒
     * @param listener ResultListener<Boolean>
     */
    fun updateOfflineReminderStatus(
        devId: String?,
        isWarn: Boolean,
        listener: ResultListener<Boolean>
    ) {
        val api = ApiParams("thing.m.linkage.quick.function.switch", "1.0")
        api.setSessionRequire(true)
        api.putPostData("devId", devId)
        api.putPostData("functionType", 2)
        api.putPostData("dpId", 0)
        api.putPostData("enable", isWarn)
        // The reply is parsed as a Boolean and passed to the listener.
        asyncRequest(api, Boolean::class.java, listener)
    }
}
