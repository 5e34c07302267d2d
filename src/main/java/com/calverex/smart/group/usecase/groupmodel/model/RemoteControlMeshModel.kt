/*
 * Lists the devices of a Bluetooth mesh group and applies add and remove changes to that group.
 * queryDevicesByGroup picks the source from builder.meshType. An empty or unrecognised type reads
 * node IDs from the local mesh group and turns them into a device list through
 * MeshUtils.getRemoteControlList. TYPE_PCC or TYPE_CODE asks the server through
 * MeshGroupDeviceListModel, passing the pcc or code list. Both query paths create mMeshLocalGroup
 * first, and saveGroup depends on it, so a query must run before a save. Every device list passes
 * through the overridable deviceInterceptHandle before reaching the caller.
 */
package com.calverex.smart.group.usecase.groupmodel.model

import android.text.TextUtils
import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.core.result.ProcessGroupResult
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.android.blemesh.api.IThingBlueMeshGroup
import com.calverex.smart.android.blemesh.callback.ILocalQueryGroupDevCallback
import com.calverex.smart.android.device.bean.GroupDeviceRespBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.group.usecase.ext.toMeshGroupDeviceDetail
import com.calverex.smart.group.usecase.groupmodel.AbstractGroupModel
import com.calverex.smart.group.usecase.model.MeshGroupDeviceListModel
import com.calverex.smart.group.usecase.utils.MeshUtils
import com.calverex.smart.group.usecase.callback.IMeshOperateGroupListener
import com.calverex.smart.group.usecase.utils.statEvent
import com.calverex.group_usecase_api.bean.MeshGroupFailBean
import com.calverex.group_usecase_api.core.result.MeshGroupResult
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean

open class RemoteControlMeshModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {

    /**
     * Set only by initMeshLocalGroup during a query; while it is null, saveGroup returns without
     * doing anything.
     */
    var mMeshLocalGroup: IThingBlueMeshGroup? = null
    /**
     * Being lazy, the first access calls the overridable factory below, so a subclass decides the
     * concrete model type.
     */
    val mMeshGroupDeviceListModel: MeshGroupDeviceListModel by lazy {
        getMeshGroupDeviceListModel()
    }

    override fun queryDevices(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {

    }

    /**
     * The callback is kept in a field because the asynchronous listeners report through it. For
     * example, a meshType of "1" sends an empty pcc list and builder.codeList to the server.
     */
    override fun queryDevicesByGroup(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesByGroupCallback = callback
        var meshType = builder.meshType
        if (TextUtils.isEmpty(meshType)) {
            queryDeviceInGroupByLocal()
        } else if (TextUtils.equals(TYPE_PCC, meshType)) {
            queryDeviceInGroupByServer(builder.pccList ?: listOf(), listOf())
        } else if (TextUtils.equals(TYPE_CODE, meshType)) {
            queryDeviceInGroupByServer(listOf(), builder.codeList ?: listOf())

        } else {
            queryDeviceInGroupByLocal()
        }
    }

    private fun queryDeviceInGroupByLocal() {
        initMeshLocalGroup()
        // A local query error is not passed on: it falls back to an empty node list, so the result
        // then depends only on what MeshUtils returns for no nodes.
        mMeshLocalGroup?.queryDeviceInGroupByLocal(object : ILocalQueryGroupDevCallback {
            override fun onSuccess(nodeList: MutableList<String>?) {
                val list = nodeList ?: mutableListOf()
                getRemoteControlList(list, queryDevicesByGroupCallback)
            }

            override fun onError(code: String?, error: String?) {
                getRemoteControlList(listOf(), queryDevicesByGroupCallback)
            }
        })
    }

    /**
     * Used by the local path with relation 0 and empty device and category strings; the overload
     * below passes real values for the server path.
     */
    open fun initMeshLocalGroup() {
        mMeshLocalGroup = ThingGroupCoreKit.newBlueMeshLocalGroupInstance(
            builder.localId,
            builder.meshId,
            "FFFF",
            0,
            "",
            "",
            builder.isSupportLowPowerDevice()
        )
    }

    open fun initMeshLocalGroup(relationId: Long, devId: String, categoryCode: String) {
        mMeshLocalGroup = ThingGroupCoreKit.newBlueMeshLocalGroupInstance(
            builder.localId,
            builder.meshId,
            "FFFF",
            relationId,
            devId,
            categoryCode,
            builder.isSupportLowPowerDevice()
        )
    }

    private fun queryDeviceInGroupByServer(pCCList: List<String>, codeList: List<String>) {

        val meshId = builder.meshId
        val devId = builder.devId
        val categoryCode = builder.categoryCode
        // When relationId is null, no group is created and the stored callback is never invoked.
        ThingGroupCoreKit.relationId?.let { relationId ->
            initMeshLocalGroup(relationId, devId,categoryCode)
            mMeshGroupDeviceListModel.queryMeshDeviceListToAddGroup(
                relationId,
                devId,
                meshId,
                categoryCode,
                codeList,
                pCCList,
                object : Business.ResultListener<ArrayList<GroupDeviceRespBean>> {

                    override fun onSuccess(
                        bizResponse: BusinessResponse?,
                        bizResult: ArrayList<GroupDeviceRespBean>?,
                        apiName: String?
                    ) {
                        // A null server result maps to an empty list; otherwise the beans are
                        // converted and sorted with DeviceDetailSortComparator.
                        val list = transformGroupDevice(bizResult)
                        queryDevicesByGroupCallback?.onSuccess(deviceInterceptHandle(list))
                    }

                    override fun onFailure(
                        bizResponse: BusinessResponse?,
                        bizResult: ArrayList<GroupDeviceRespBean>?,
                        apiName: String?
                    ) {
                        // Error code and message are null when the response itself is null.
                        queryDevicesByGroupCallback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                    }
                })

        }
    }


    open fun getMeshGroupDeviceListModel(): MeshGroupDeviceListModel = MeshGroupDeviceListModel()


    /**
     * Hook applied to every device list before delivery; this class returns it unchanged.
     */
    open fun deviceInterceptHandle(list: List<GroupDeviceDetailBean>): List<GroupDeviceDetailBean> {
        return list
    }

    /**
     * Precondition: a prior query must have set mMeshLocalGroup, otherwise the callback is never
     * called.
     */
    override fun saveGroup(callback: IThingDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        if (mMeshLocalGroup == null) {
            return
        }

        // The total of adds plus removes sizes the progress tracker. For example, 2 adds and 1
        // remove give ProcessGroupResult(3), updated by index.
        val count = builder.addBeans.size + builder.removeBeans.size
        val result = ProcessGroupResult(count)
        mMeshGroupDeviceListModel.operateDevice(
            mMeshLocalGroup,
            builder.addBeans,
            builder.removeBeans,
            object : IMeshOperateGroupListener {
                // Success and failure both only advance progress through onSuccess; failed devices
                // show up only in the final failList.
                override fun operateSuccess(bean: DeviceBean?, index: Int) {
                    result.setProcess(index)
                    saveGroupCallback?.onSuccess(result)
                }

                override fun operateFail(bean: DeviceBean?, index: Int) {
                    result.setProcess(index)
                    saveGroupCallback?.onSuccess(result)
                }

                override fun operateFinish(failList: ArrayList<MeshGroupFailBean>?) {
                    // The final MeshGroupResult also arrives through onSuccess. statEvent gets
                    // true only when failList is null or empty.
                    MeshGroupResult(failList, builder.groupId).apply {
                        localId = builder.localId
                        if (failList.isNullOrEmpty()) {
                            builder.statEvent(true)
                        } else {
                            builder.statEvent(false)
                        }
                        saveGroupCallback?.onSuccess(this)
                    }
                }
            })
    }

    override fun createGroup(callback: IThingDataCallback<IGroupResult>) {


    }

    fun transformGroupDevice(groupDeviceRespBeans: ArrayList<GroupDeviceRespBean>?): List<GroupDeviceDetailBean> =
        groupDeviceRespBeans?.toMeshGroupDeviceDetail()?.sortedWith(DeviceDetailSortComparator())?.toList()
            ?: listOf()

    private fun getRemoteControlList(
        nodeList: List<String>,
        callback: IThingDataCallback<List<GroupDeviceDetailBean>>?
    ) {
        // A null list from MeshUtils is reported as an error with an empty code.
        val list = MeshUtils.getRemoteControlList(builder.meshId, builder.vendorId, nodeList)
        list?.let {
            callback?.onSuccess(deviceInterceptHandle(list))
        } ?: run {
            callback?.onError("", "parameter error")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy field here creates the list model if no earlier call had done so.
        mMeshGroupDeviceListModel.onDestroy()
    }

    companion object {
        const val TAG = "RemoteControlMeshModel"

        const val TYPE_PCC: String = "0"

        const val TYPE_CODE: String = "1"

    }
}
