/*
 * Manages one home's device group by wrapping a group model. The model is chosen once at
 * construction from the init builder: a device id, an existing group id, or a remote-control mesh
 * or zigbee type. createGroup, updateGroup and fetchDeviceList send their requests to that model.
 * dismissGroup looks up the group bean directly and does not use the model. Results come back
 * through the operate builder's success, process, query or failure callbacks. The fields set in
 * initGroup are shared by all four operations, and fetchDeviceList can change isGroup and
 * initBuilder.groupId for later calls.
 */
package com.calverex.smart.group.manager

import android.text.TextUtils
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.GroupType
import com.calverex.group_usecase_api.core.model.IGroupModel
import com.calverex.group_usecase_api.core.model.IProxyGroupModel
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.core.result.CommonGroupResult
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.core.result.MeshGroupResult
import com.calverex.group_usecase_api.core.result.ProcessGroupResult
import com.calverex.group_usecase_api.core.result.ZigbeeGroupResult
import com.calverex.smart.group.manager.ext.toGroupInfo
import com.calverex.smart.group.manager.ext.toGroupResultList
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.api.IThingGroup

class ThingGroupBizManager(
    private val homeId: Long,
    private val initBuilder: GroupInitBuilder
) : IThingGroupManager {
    private var groupModel: IGroupModel? = null
    private var groupType: GroupType? = null
    /**
     * Picks which device query fetchDeviceList runs: true asks for the devices in the group, false
     * asks for candidate devices.
     */
    private var isGroup = false
    internal var groupBuilder: GroupBuilder? = null
    init {
        // Set before initGroup runs, because initGroup clears it when a device id is given.
        isGroup = true
        initGroup()
    }

    /**
     * A null triple clears all three fields, which makes later "group model is null" checks report
     * error 1001.
     */
    private fun initData(data: Triple<IGroupModel?, GroupBuilder, GroupType>?) {
        groupModel = data?.first
        groupBuilder = data?.second
        groupType = data?.third
    }

    private fun initGroup() {
        // The relation id is set before any factory call, so the models are built for this home.
        ThingGroupCoreKit.setRelationId(homeId)
        if (!TextUtils.isEmpty(initBuilder.devId)) {
            isGroup = false
            initData(GroupModelFactory.createGroupModel(initBuilder.devId!!))
        }
        // This check runs after the devId branch, so when both values are set the group-id model
        // replaces the device one while isGroup stays false. For example, devId "a" with groupId 5
        // gives the group-5 model with isGroup false. The remote-control types are only checked
        // when groupId is 0 or less.
        if(initBuilder.groupId > 0){
            // 普通群组修改
            initData(GroupModelFactory.createGroupModel(initBuilder.groupId))

        }else if(initBuilder.groupType == GroupType.REMOTE_CONTROL_MESH){
            // mesh群组信息修改
            initData(GroupModelFactory.createMeshRCGroupModel(initBuilder))
        }else if(initBuilder.groupType == GroupType.REMOTE_CONTROL_ZIGBEE){
            // zigbee（local）群组信息修改
            initData(GroupModelFactory.createZigbeeRCModel(initBuilder))

        }
    }


    override fun createGroup(operateBuilder: GroupOperateBuilder) {
        if(groupModel == null){
            operateBuilder.failureCallback?.onError("1001", "group model is null")
        }
        groupBuilder?.groupName = operateBuilder.groupName
        // Null and empty ids are dropped and each remaining id is resolved to a device bean. A
        // null or empty selection leaves addBeans as an empty list.
        if (!operateBuilder.allSelectDeviceList.isNullOrEmpty()) {
            if(groupBuilder != null){
                groupBuilder?.addBeans = ArrayList(operateBuilder.allSelectDeviceList.filterNotNull()
                    .filter { it.isNotEmpty() }
                    .map { ThingGroupCoreKit.getDeviceBean(it) })
            }
        } else {
            groupBuilder?.addBeans = ArrayList()
        }
        // allSelectedBeans points to the same list object as addBeans.
        groupBuilder?.allSelectedBeans = groupBuilder?.addBeans
        groupModel?.createGroup(object : IThingDataCallback<IGroupResult> {
            override fun onSuccess(result: IGroupResult?) {
                // CommonGroupResult reports no failures. Mesh and Zigbee results convert their
                // failure data into a list. A ProcessGroupResult only reports progress through
                // processCallback. A null or unrecognized result calls no callback.
                if(result is CommonGroupResult){
                    operateBuilder.successCallback?.result(result.groupId, arrayListOf())
                }else if(result is MeshGroupResult){
                    operateBuilder.successCallback?.result(result.groupId, result.meshGroupFailList.toGroupResultList())
                }else if(result is ProcessGroupResult){
                    operateBuilder.processCallback?.result(result.process, result.size)
                }else if(result is ZigbeeGroupResult){
                    operateBuilder.successCallback?.result(result.groupId, result.toGroupResultList())
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                operateBuilder.failureCallback?.onError(errorCode, errorMessage)
            }
        })
    }

    override fun dismissGroup(operateBuilder: GroupOperateBuilder) {
        // A positive id from the operate builder wins. For example, operate id 0 and init id 12
        // dismisses group 12.
        val dismissGroupId = if(operateBuilder.groupId > 0) operateBuilder.groupId else initBuilder.groupId
        val groupBean = ThingGroupCoreKit.getGroupBean(dismissGroupId)
        if(groupBean == null){
            operateBuilder.failureCallback?.onError("1001", "group model is null")
            return
        }
        // Group types 1 and 3 take the mesh path. A sig mesh bean for the group's meshId selects a
        // sig mesh instance. If there is no bean, or sigMeshInstance is null, a blue mesh instance
        // is used.
        if(groupBean.groupType == 1 || groupBean.groupType == 3){
            //mesh 组
            val sigMeshBean = ThingGroupCoreKit.sigMeshInstance?.getSigMeshBean(groupBean.meshId)
            val thingGroup: IThingGroup? = if(sigMeshBean != null){
                ThingGroupCoreKit.newSigMeshGroupInstance(dismissGroupId)
            }else{
                ThingGroupCoreKit.newBlueMeshGroupInstance(dismissGroupId)
            }
            thingGroup?.dismissGroup(object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    // Failures from dismissing a group also pass the group id.
                    operateBuilder.failureCallback?.onError(code, error, dismissGroupId)
                }

                override fun onSuccess() {
                    operateBuilder.successCallback?.result(dismissGroupId ,arrayListOf())
                }
            })
        }else{
            ThingGroupCoreKit.newGroupInstance(dismissGroupId).dismissGroup(object :
                IResultCallback {
                override fun onSuccess() {
                    operateBuilder.successCallback?.result(dismissGroupId, arrayListOf())
                }

                override fun onError(errorCode: String, error: String) {
                    operateBuilder.failureCallback?.onError(errorCode, error, dismissGroupId)
                }

            })
        }

    }

    override fun fetchDeviceList(operateBuilder: GroupOperateBuilder) {
        // This writes into the shared initBuilder, so later calls such as dismissGroup with
        // groupId 0 use this id. For example, init id 0 and operate id 7 sets initBuilder.groupId
        // to 7 and queries the devices in group 7.
        if (operateBuilder.groupId > 0) {
            isGroup = true
            initBuilder.groupId = operateBuilder.groupId
        }

        // With no group id, isGroup becomes false and the candidate device list is queried
        // instead.
        if (initBuilder.groupId <= 0) {
            // 创建群组
            isGroup = false
        }
        if (groupModel == null) {
            operateBuilder.failureCallback?.onError("1001","group model is null")
            return
        }
        val callback = object : IThingDataCallback<List<GroupDeviceDetailBean>> {
            override fun onSuccess(result: List<GroupDeviceDetailBean>?) {
                // A null result is delivered as an empty list.
                operateBuilder.queryDeviceCallback?.result(result?.toGroupInfo() ?: arrayListOf())
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                operateBuilder.failureCallback?.onError(errorCode, errorMessage)
            }

        }

        if(isGroup){
            groupModel?.queryDevicesByGroup(callback)
        }else{
            groupModel?.queryDevices(callback)
        }
    }

    override fun updateGroup(operateBuilder: GroupOperateBuilder) {
        if(groupModel == null){
            operateBuilder.failureCallback?.onError("1001", "group model is null")
            return
        }
        if(groupBuilder != null){
            // The list is rebuilt even when the selection is null, so an empty selection clears
            // addBeans.
            val deviceIdList  = operateBuilder.allSelectDeviceList.orEmpty().filterNotNull()
                .filter { it.isNotEmpty() }
                .map {  ThingGroupCoreKit.getDeviceBean(it) }
            groupBuilder?.addBeans =  ArrayList(deviceIdList)
        }
        groupBuilder?.allSelectedBeans = groupBuilder?.addBeans

        // groupModel must be an IProxyGroupModel or the cast throws. When the proxy reports no
        // data, success is reported right away with the builder's groupId (0 if the builder is
        // null) and nothing is saved.
        if((groupModel as IProxyGroupModel).isDataEmpty()){
            operateBuilder.successCallback?.result(groupBuilder?.groupId ?: 0, arrayListOf())
            return
        }
        // Results are dispatched the same way as in createGroup.
        groupModel?.saveGroup(object : IThingDataCallback<IGroupResult> {
            override fun onSuccess(result: IGroupResult?) {
                if(result is CommonGroupResult){
                    operateBuilder.successCallback?.result(result.groupId, arrayListOf())
                }else if(result is MeshGroupResult){
                    operateBuilder.successCallback?.result(result.groupId, result.meshGroupFailList.toGroupResultList())
                }else if(result is ProcessGroupResult){
                    operateBuilder.processCallback?.result(result.process, result.size)
                }else if(result is ZigbeeGroupResult){
                    operateBuilder.successCallback?.result(result.groupId, result.toGroupResultList())
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                // Failures carry the builder's groupId, or 0 when the builder is null.
                operateBuilder.failureCallback?.onError(errorCode, errorMessage, groupBuilder?.groupId ?: 0)
            }
        })
    }

}
