/*
 * Sends session-authenticated requests that create Zigbee standard groups, allocate mesh group
 * local ids, list group devices and save device bindings, setting gid on the ApiParams in all
 * calls except the local-id allocation. Most methods pass the caller's ResultListener straight to
 * asyncRequest or asyncArrayList. queryStandardGroupDeviceList works differently. It wraps the raw
 * list response in its own ResultListener, converts it with toGroupDeviceBeanList, and reports
 * through an IThingResultCallback, with failures mapped to errorCode and errorMsg.
 */
package com.calverex.smart.device.group

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.device.bean.GroupDeviceRespBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.device.group.ext.toGroupDeviceBeanList
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.device.bean.GroupRespBean
import com.calverex.smart.sdk.bean.GroupDeviceBean

/**
 * 设备分组
 */
class DeviceGroupBusiness : Business() {
    private val standardGroupDeviceListApi = "thing.m.device.group.standard.dev.list"
    private val meshGroupLocalIdApi = "thing.m.device.ble.mesh.local.id.alloc"

    /**
     * 创建 zigbee 群组
     *
     * @param gId
     * @param groupName 群名
     * @param productId
     * @param meshId
     * @param devIds 待关联的从设备id
     */
    fun createZigbeeStandardGroup(gId: Long, groupName: String, productId:String, meshId:String, devIds: List<String>, listener: ResultListener<GroupRespBean>) {
        val builder = ApiParams("thing.m.device.group.standard.add", "1.2")
        builder.setSessionRequire(true)
        builder.gid = gId
        builder.putPostData("productId", if(productId.isEmpty()) "" else productId)
        builder.putPostData("devIds", devIds)
        builder.putPostData("name", groupName)
        builder.putPostData("meshId", meshId)
        asyncRequest(builder, GroupRespBean::class.java, listener)
    }
    /**
     * 获取mesh群组本地id
     * @param meshId
     * @param type
     */
    fun getMeshGroupLocalId(meshId:String, type:String, listener: ResultListener<String>) {
        val builder = ApiParams(meshGroupLocalIdApi, "2.0")
        builder.setSessionRequire(true)
        builder.putPostData("meshId", meshId)
        builder.putPostData("type", type)
        // The response body is parsed as a plain String before it reaches the listener.
        asyncRequest(builder, String::class.java, listener)
    }
    //分组列表属于zigbee分组列表走这个接口获取
    fun queryStandardGroupDeviceList(gid: Long, productId: String, groupId: Long, meshId: String, listener: IThingResultCallback<List<GroupDeviceBean>>) {

        val apiRequest = ApiParams(
            standardGroupDeviceListApi, "1.1"
        )
        apiRequest.setSessionRequire(true)
        // An empty productId is left out of the request entirely rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(productId)) {
            apiRequest.putPostData("productId", productId)
        }
        // -1 means "no group", so groupId is left out. Any other value, including 0, is sent.
        if (groupId != -1L) {
            apiRequest.putPostData("groupId", groupId)
        }
        apiRequest.putPostData("meshId", meshId)
        apiRequest.gid = gid
        // The raw GroupDeviceRespBean list is converted here, so the caller never sees the
        // response bean type.
        asyncArrayList(apiRequest, GroupDeviceRespBean::class.java, object : ResultListener<ArrayList<GroupDeviceRespBean>> {
            override fun onSuccess(result: BusinessResponse?, groupDeviceBeans: ArrayList<GroupDeviceRespBean>, apiName: String?) {
                listener.onSuccess(groupDeviceBeans.toGroupDeviceBeanList())
            }

            override fun onFailure(bizResponse: BusinessResponse?, groupDeviceBeans: ArrayList<GroupDeviceRespBean>?, apiName: String?) {
                // When bizResponse is null, both the error code and the error message reach the
                // callback as null.
                listener.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }
        })
    }

    //查询zigbee分组可用列表或者Sig mesh 分组可用列表
    fun queryZigbeeOrSigMeshGroupDeviceList(
        type: Int,
        gid: Long,
        devId: String,
        meshId: String,
        categoryCode: String,
        codeList: List<String>,
        pccList: List<String>,
        listener: ResultListener<ArrayList<GroupDeviceRespBean>>
    ) {
        val apiRequest = ApiParams(
            "thing.m.remote.control.bind.dev.list", "1.0"
        )
        apiRequest.setSessionRequire(true)
        apiRequest.gid = gid
        apiRequest.putPostData("devId", devId)
        apiRequest.putPostData("meshId", meshId)
        apiRequest.putPostData("type", type)

        // The three filter values are nested in one JSON object and sent as a single string under
        // "condition", next to the flat devId, meshId and type fields.
        val jsonObject = JSONObject()
        jsonObject["categoryCode"] = categoryCode
        jsonObject["categories"] = codeList
        jsonObject["pcc"] = pccList
        apiRequest.putPostData("condition", jsonObject.toJSONString())
        asyncArrayList(apiRequest, GroupDeviceRespBean::class.java, listener)
    }
    //添加或移除Zigbee群组或Sig mesh 群组中的设备
    fun updateZigbeeOrSigMeshGroupDeviceList(type:Int, gid: Long, devId:String?, devIdList:List<String>, categoryCode: String, action: Int, allUpdate:Boolean, listener: ResultListener<Boolean>) {
        // type and action take the integer codes declared in IDeviceGroupManager's companion: 0 or
        // 1 for Zigbee or Sig mesh, and 0 or 1 for add or delete.
        val builder = ApiParams("thing.m.remote.control.bind.save.relation", "1.0")
        builder.setSessionRequire(true)
        builder.putPostData("type", type)
        // devId is nullable and is put into the post data as given, null included.
        builder.putPostData("devId", devId)
        builder.putPostData("devIds", devIdList)
        builder.putPostData("categoryCode", categoryCode)
        builder.putPostData("action", action)
        builder.putPostData("allUpdate", allUpdate)
        builder.gid = gid
        // java.lang.Boolean.TYPE is the primitive boolean class, so the response is parsed as a
        // single boolean result for the listener.
        asyncRequest(builder, java.lang.Boolean.TYPE, listener)
    }
}
