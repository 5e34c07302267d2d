/*
 * Builds requests for the device-to-device sync linkage endpoints and passes them to the async
 * helpers inherited from Business, which report the parsed reply to the caller's listener. Each
 * method creates a new ApiParams from an endpoint name and version, sets the home id through gid,
 * adds its post fields, and then calls asyncRequest for a single parsed value or asyncArrayList
 * for a list. The methods keep no state of their own, so they can be called in any order.
 */
package com.calverex.smart.device.multicontrol

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.multicontrol.bean.DevLinkBean
import com.calverex.smart.device.multicontrol.bean.LinkInfoBean

import java.util.ArrayList

class DeviceDoubleControlBusiness : Business() {

    /**
     * 删除联动设备
     * @param deviceIds 要删除的设备 devIds 由多个设备的 devId 使用英文逗号拼接
     * @param gid 家庭 Id
     */
    fun deleteLinkedDevice(deviceIds: String, gid: Long, listener: ResultListener<Boolean>) {
        // The ids go out as one string, unchanged, so the caller must join them first; for example
        // "a1,b2" removes two devices in one call. No splitting or checking happens here.
        val apiParams = ApiParams("thing.m.linkage.dev.sync.del", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.gid = gid
        apiParams.putPostData("devIds", deviceIds)
        // Boolean::class.java tells the helper which type to parse the reply body into before it
        // is handed to listener.
        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * 关联联动设备
     * @param deviceId 主设备 devId
     * @param gid 家庭 Id
     */
    fun linkDevice(
        deviceId: String,
        gid: Long,
        linkBeans: List<DevLinkBean>,
        listener: ResultListener<Boolean>
    ) {
        val apiParams = ApiParams("thing.m.linkage.dev.sync.save", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.gid = gid
        apiParams.putPostData("devId", deviceId)
        // The entity ids are derived from linkBeans by MultiControlUtils.getEntityIds and sent
        // under a plural key, so one call saves every given linked device for deviceId.
        apiParams.putPostData("entityIds", MultiControlUtils.getEntityIds(linkBeans))
        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * 根据目标dp点 查询数据
     * @param mainDeviceId 主设备id
     * @param linkedDeviceId 联动设备id
     * @param gid 家庭 Id
     */
    fun queryDpOfLinkedRelation(
        mainDeviceId: String,
        linkedDeviceId: String,
        gid: Long,
        listener: ResultListener<LinkInfoBean>
    ) {
        // The query and the update for a device pair both send the main device as devId and the
        // linked device as entityId. The two ids must therefore be passed in the same roles in
        // both calls.
        val urlApiName = "thing.m.linkage.dev.sync.dp.query"
        val apiParams =
            ApiParams(urlApiName, "1.0")
        apiParams.gid = gid
        apiParams.putPostData("devId", mainDeviceId)
        apiParams.putPostData("entityId", linkedDeviceId)
        asyncRequest(
            apiParams, LinkInfoBean::class.java, listener
        )
    }

    /**
     * 查询可关联的设备列表
     * @param deviceId 主设备 devId
     */
    fun queryEnableLinkDeviceList(
        deviceId: String,
        gid: Long,
        listener: ResultListener<ArrayList<DevLinkBean>>
    ) {
        val apiParams = ApiParams("thing.m.linkage.dev.sync.list", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.gid = gid
        apiParams.putPostData("devId", deviceId)
        // asyncArrayList with DevLinkBean as the element type delivers an ArrayList to listener.
        // The linked-device query below uses the same element type and shape and differs only in
        // its endpoint name.
        asyncArrayList(apiParams, DevLinkBean::class.java, listener)
    }

    /**
     * 查询已关联的设备信息列表
     * @param deviceId 主设备 devId
     */
    fun queryLinkedDeviceInfoList(
        deviceId: String,
        gid: Long,
        listener: ResultListener<ArrayList<DevLinkBean>>
    ) {
        val apiParams = ApiParams("thing.m.linkage.dev.sync.query", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.gid = gid
        apiParams.putPostData("devId", deviceId)
        asyncArrayList(apiParams, DevLinkBean::class.java, listener)
    }

    /**
     * 更新dp点应用
     * @param mainDeviceId 主设备id
     * @param linkedDeviceId 联动设备id
     * @param gid 家庭 Id
     */
    fun updateDpOfLinkedRelation(
        mainDeviceId: String,
        linkedDeviceId: String,
        gid: Long,
        dpJson: String,
        listener: ResultListener<Boolean>
    ) {
        val urlApiName = "thing.m.linkage.dev.sync.dp.save"
        val apiParams =
            ApiParams(urlApiName, "1.0")
        apiParams.gid = gid
        apiParams.putPostData("devId", mainDeviceId)
        apiParams.putPostData("entityId", linkedDeviceId)
        // dpJson is passed through as a raw string under "dpJSON" and is not parsed or validated
        // here.
        apiParams.putPostData("dpJSON", dpJson)
        asyncRequest(apiParams, Boolean::class.java, listener)
    }
}
