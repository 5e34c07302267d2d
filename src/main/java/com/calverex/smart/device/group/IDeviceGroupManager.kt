/*
 * Declares the group-management contract: group creation, mesh local id allocation, two
 * device-list queries, an add/remove binding update, and onDestroy to release the network helper
 * behind it. @Keep stops code shrinking from removing or renaming the interface. The companion
 * constants supply the integer codes used by the type and action parameters.
 */
package com.calverex.smart.device.group

import androidx.annotation.Keep
import com.calverex.smart.android.device.bean.GroupDeviceRespBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.device.bean.GroupRespBean
import com.calverex.smart.sdk.bean.GroupDeviceBean

/**
 * 设备群组管理器接口类
 */
@Keep
interface IDeviceGroupManager {

    /**
     * The shown implementation forwards this to the business object's onDestroy without dropping
     * its reference.
     */
    fun onDestroy()

    /**
     * 创建 zigbee 群组
     *
     * @param gId
     * @param groupName 群名
     * @param productId
     * @param meshId
     * @param devIds 待关联的从设备id
     */
    fun createZigbeeStandardGroup(gId: Long, groupName: String, productId:String, meshId:String, devIds: List<String>, listener: Business.ResultListener<GroupRespBean>)

    /**
     * 获取mesh群组本地id
     * @param meshId
     * @param type
     */
    fun getMeshGroupLocalId(meshId:String, type:String, listener: Business.ResultListener<String>)

    /**
     * In the shown implementation, an empty productId is left out of the request and a groupId of
     * -1 means no groupId is sent.
     */
    fun queryStandardGroupDeviceList(gid: Long, productId: String, groupId: Long, meshId: String, listener: IThingResultCallback<List<GroupDeviceBean>>)

    /**
     * 查询zigbee分组可用列表或者Sig mesh 分组可用列表
     */
    fun queryZigbeeOrSigMeshGroupDeviceList(type:Int, gid:Long, devId:String, meshId:String, categoryCode: String,
                                            codeList:List<String>, pccList:List<String>,
                                            listener: Business.ResultListener<ArrayList<GroupDeviceRespBean>>)

    /**
     * 添加或移除Zigbee群组或Sig mesh 群组中的设备
     */
    fun updateZigbeeOrSigMeshGroupDeviceList(type: Int, gid: Long, devId:String?, devIdList:List<String>, categoryCode: String, action: Int, allUpdate:Boolean, listener: Business.ResultListener<Boolean>)

    companion object{
        /**
         * 群组设备更新的类型与操作
         */
        const val TYPE_ZIGBEE = 0
        const val TYPE_MESH = 1

        // Sent as the "action" field: 0 adds the listed devices and 1 removes them.
        const val ACTION_ADD = 0
        const val ACTION_DELETE = 1
    }
}
