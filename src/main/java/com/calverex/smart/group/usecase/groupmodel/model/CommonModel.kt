/*
 * Creates Zigbee, 433, standard-mesh and ordinary groups and edits their device lists, with all
 * state kept in the shared GroupBuilder and two mode flags. queryDevices or queryDevicesByGroup
 * runs first: it copies the mesh id into the builder and sets isStandardMode and
 * isEditZigbeeGroup, which createGroup, saveGroup and updateGroupDeviceList read later.
 * Gateway-based groups change their members in two stages: the gateway add or delete calls return
 * lists of devices that failed, and updateGroupDeviceList then writes the corrected device list to
 * the cloud and reports a ZigbeeGroupResult. Ordinary groups skip the gateway and send their
 * device list straight to the cloud. Each public call stores its callback in an inherited field,
 * and the asynchronous listeners answer through that field.
 */
package com.calverex.smart.group.usecase.groupmodel.model

import android.text.TextUtils
import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.result.CommonGroupResult
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.core.result.ZigbeeGroupResult
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.device.DeviceBusinessDataManager
import com.calverex.smart.device.group.IDeviceGroupManager
import com.calverex.smart.group.usecase.ext.toGroupDeviceDetail
import com.calverex.smart.group.usecase.groupmodel.AbstractGroupModel
import com.calverex.smart.group.usecase.model.GroupStandardWifiDeviceListModel
import com.calverex.smart.group.usecase.utils.statEvent
import com.calverex.smart.home.sdk.builder.GroupCreateBuilder
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.device.bean.GroupRespBean
import com.calverex.smart.interior.event.GroupUpdateEventModel
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.CloudZigbeeGroupCreateBean
import com.calverex.smart.sdk.bean.GroupDeviceBean
import com.calverex.smart.sdk.bean.ZigbeeGroupCreateResultBean
import kotlin.collections.HashMap

/**
 * 用于创建群组以及编辑群组，包括zigbee群组，standard mesh ， wifi群组
 *
 */
class CommonModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {

    /**
     * Built on first use. It serves only standard-mode groups, both to list the devices that can
     * join and to save the final device list.
     */
    private val standardModel by lazy {
        GroupStandardWifiDeviceListModel()
    }

    /**
     * Set to true only in queryDevices or queryDevicesByGroup, and never set back to false here.
     * createGroup and updateGroupDeviceList read it, so one of those queries must run before them
     * on this instance.
     */
    private var isStandardMode = false//是否是standard Mesh群组

    /**
     * Set to true only when queryDevicesByGroup finds a group with groupType 2. saveGroup reads it
     * to choose between the gateway add/delete path and a plain list update.
     */
    var isEditZigbeeGroup = false//是否是编辑zigbee群组

    /**
     * Taken from the device data manager singleton when the model is built, and released in
     * onDestroy. It is used only to create standard Zigbee groups.
     */
    private var deviceGroupManager: IDeviceGroupManager =
        DeviceBusinessDataManager.getInstance().deviceGroupManager


    /**
     * 创建群组的时候，需要传入deviceId以及groupName
     * @param callback 普通群组成功返回CommonGroupResult，ZigBee群组返回ZigbeeGroupResult
     */
    override fun createGroup(callback: IThingDataCallback<IGroupResult>) {
        // The listeners below report through createGroupCallback, not through the captured
        // parameter. A later call that replaces the field therefore redirects any results still
        // pending.
        createGroupCallback = callback
        // The builder's devId must point to a cached device, because that device's type decides
        // which creation path is taken. If it is not found, the error carries an empty code.
        val device =
            ThingGroupCoreKit.getDeviceBean(builder.devId) ?: return callback.onError("", "device is null")
        // The devices chosen to join, in the order of builder.addBeans.
        val addDeviceIds = builder.addBeans.map {
            it.devId
        }.toList()
        // Zigbee and 433 sub-devices need a gateway-side group, so their devices are added in a
        // second step. All other devices go into a cloud group that is created together with its
        // device ids.
        if (device.isZigBeeSubDev || device.is433SubDev) {
            if (isStandardMode) {
                // The standard group is created with an empty device list. Devices join afterwards
                // through onlyAddDeviceToZigbeeGroup, using the localId that comes back. If
                // relationId is null, -1 is sent.
                deviceGroupManager.createZigbeeStandardGroup(
                    ThingGroupCoreKit.relationId ?: -1,
                    builder.groupName, builder.productId,
                    builder.meshId,
                    ArrayList<String>(),
                    object : Business.ResultListener<GroupRespBean> {
                        override fun onFailure(
                            bizResponse: BusinessResponse?,
                            bizResult: GroupRespBean?,
                            apiName: String?
                        ) {
                            // Only failures are reported to statistics here. The success event is
                            // reported by updateGroupDeviceList once the device list has been
                            // saved.
                            builder.statEvent(isSuccess = false)
                            createGroupCallback?.onError(
                                bizResponse?.errorCode,
                                bizResponse?.errorMsg
                            )
                        }

                        override fun onSuccess(
                            bizResponse: BusinessResponse?,
                            res: GroupRespBean?,
                            apiName: String?
                        ) {
                            res?.run {
                                // Before the new group goes into the cache, it is stamped with the
                                // response time, or -1 when there is no response.
                                res.resptime = bizResponse?.t ?: -1L

                                ThingGroupCoreKit.thingGroupCache?.addGroup(res)

                                // The event carries the relation id, the new group id, 0 and an
                                // empty device list. It is posted so that listeners learn about
                                // the new group before any devices join.
                                val eventModel = GroupUpdateEventModel(
                                    ThingGroupCoreKit.relationId ?: -1L,
                                    res.id, 0
                                )
                                eventModel.devIds = ArrayList<String>()
                                ThingSmartSdk.getEventBus().post(eventModel)
                                // addGateWayZigbeeGroup and updateGroupDeviceList read
                                // builder.groupId, and the gateway add needs localId, so both must
                                // be stored before the add step starts.
                                builder.groupId = res.id
                                builder.localId = res.localId
                                onlyAddDeviceToZigbeeGroup(
                                    builder.localId, addDeviceIds, createGroupCallback
                                )
                            }
                        }
                    })
            } else {
                // This path uses the seed device's productId and meshId, not the values in the
                // builder.
                ThingGroupCoreKit.createZigbeeGroup(
                    device.productId, device.meshId, builder.groupName,
                    object : IThingResultCallback<CloudZigbeeGroupCreateBean> {
                        override fun onError(errorCode: String?, errorMessage: String?) {
                            builder.statEvent(isSuccess = false)
                            createGroupCallback?.onError(errorCode, errorMessage)
                        }

                        override fun onSuccess(result: CloudZigbeeGroupCreateBean?) {
                            // A null result leaves groupId at -1 and localId empty, but the add
                            // step still runs with those values.
                            builder.groupId = result?.groupId ?: -1L
                            builder.localId = result?.localId ?: ""
                            onlyAddDeviceToZigbeeGroup(
                                builder.localId, addDeviceIds, createGroupCallback
                            )
                        }
                    })
            }
        } else {
            // Ordinary groups need a relation id. Without one, the code only logs an error.
            ThingGroupCoreKit.relationId?.let {
                ThingGroupCoreKit.createCommonGroup(
                    GroupCreateBuilder().setHomeId(it)
                        .setProductId(device.productId)
                        .setName(builder.groupName)
                        .setProductVer(device.productVer)
                        .setDevIds(addDeviceIds),
                    object : IThingResultCallback<Long> {
                        override fun onSuccess(result: Long?) {
                            // A null id from the cloud is stored as -1, and that value is passed
                            // on in CommonGroupResult.
                            builder.groupId = result ?: -1L
                            createGroupCallback?.onSuccess(
                                CommonGroupResult(builder.groupId)
                            )
                        }

                        override fun onError(errorCode: String, errorMessage: String) {
                            createGroupCallback?.onError(errorCode, errorMessage)
                        }
                    },
                )
            } ?: run {
                L.e("CommonModel", "RelationId is Null")
            }
        }
    }

    /**
     * The manager taken in the constructor is released after the base class has cleaned up.
     */
    override fun onDestroy() {
        super.onDestroy()
        deviceGroupManager.onDestroy()
    }

    /**
     * 查询群组内能添加的所有设备，单个设备添加群组时需要设备id，新建群组的时候群组id为空
     */
    override fun queryDevices(
        callback: IThingDataCallback<List<GroupDeviceDetailBean>>
    ) {
        // Lists the devices that may join a group of the seed device's kind. The branch chosen
        // here also fixes isStandardMode for the create or save call that follows.
        queryDevicesCallback = callback
        val deviceBean = ThingGroupCoreKit.getDeviceBean(builder.devId)
            ?: return callback.onError("", "device is null")

        // The mesh id is copied into the builder here, because the Zigbee query, the standard
        // query and the later gateway calls read builder.meshId.
        builder.meshId = deviceBean.meshId

        if (deviceBean.isZigBeeSubDev || deviceBean.is433SubDev) {
            // A null productBean counts as not supporting standard groups, so the device takes the
            // plain Zigbee branch.
            if (deviceBean.productBean?.isSupportSGroup == true) {
                isStandardMode = true
                ThingGroupCoreKit.relationId?.let {
                    // The group id is passed as -1 because the group does not exist yet.
                    // queryDevicesByGroup passes builder.groupId here instead.
                    standardModel.queryStandardGroupDeviceList(
                        it, deviceBean.productId,
                        -1, builder.meshId,
                        object : IThingResultCallback<List<GroupDeviceBean>> {
                        override fun onError(errorCode: String?, errorMessage: String?) {
                            queryDevicesCallback?.onError(errorCode, errorMessage)
                        }

                        override fun onSuccess(result: List<GroupDeviceBean>?) {
                            queryDevicesCallback?.onSuccess(result.toGroupDeviceDetail())
                        }
                    })
                }
            } else {
                val listener = object : IThingResultCallback<List<GroupDeviceBean>> {
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        queryDevicesCallback?.onError(errorCode, errorMessage)
                    }

                    override fun onSuccess(result: List<GroupDeviceBean>?) {
                        queryDevicesCallback?.onSuccess(result.toGroupDeviceDetail())
                    }
                }
                // Unlike createGroup, this query takes productId and meshId from the builder, and
                // meshId was just set from the device.
                ThingGroupCoreKit.queryZigbeeDeviceListToAddGroup(
                    builder.groupId,
                    builder.productId,
                    builder.meshId,
                    listener
                )
            }
        } else {
            // All three branches turn the returned list into GroupDeviceDetailBean through
            // toGroupDeviceDetail, which is also called when the list is null.
            ThingGroupCoreKit.queryDeviceListToAddGroup(
                builder.groupId,
                builder.productId,
                object : IThingResultCallback<List<GroupDeviceBean>> {
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        queryDevicesCallback?.onError(errorCode, errorMessage)
                    }

                    override fun onSuccess(result: List<GroupDeviceBean>?) {
                        queryDevicesCallback?.onSuccess(result.toGroupDeviceDetail())
                    }
                }
            )
        }
    }

    /**
     * 查询群组内的设备
     */
    override fun queryDevicesByGroup(
        callback: IThingDataCallback<List<GroupDeviceDetailBean>>
    ) {
        // Loads the devices of an existing group for editing. This sets isEditZigbeeGroup and
        // possibly isStandardMode, which decide how saveGroup writes the changes.
        queryDevicesByGroupCallback = callback
        val group = ThingGroupCoreKit.getGroupBean(builder.groupId)
            ?: return callback.onError("", "group is null")
        // The group's mesh id replaces any value in the builder. The standard query, the gateway
        // delete and updateGroupDeviceList all use it.
        builder.meshId = group.meshId
        // groupType 2 sends the group down the gateway edit path. Any other value is treated as an
        // ordinary cloud group.
        if (group.groupType == 2) {
            isEditZigbeeGroup = true

            if (group.isStandard) {
                isStandardMode = true
                ThingGroupCoreKit.relationId?.let {
                    standardModel.queryStandardGroupDeviceList(
                        it, group.productId, builder.groupId, builder.meshId,
                        object : IThingResultCallback<List<GroupDeviceBean>> {
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                            }

                            override fun onSuccess(result: List<GroupDeviceBean>?) {
                                queryDevicesByGroupCallback?.onSuccess(result.toGroupDeviceDetail())
                            }
                        })
                }
            } else {
                val listener = object : IThingResultCallback<List<GroupDeviceBean>> {
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                    }

                    override fun onSuccess(result: List<GroupDeviceBean>?) {
                        queryDevicesByGroupCallback?.onSuccess(result.toGroupDeviceDetail())
                    }
                }
                ThingGroupCoreKit.queryZigbeeDeviceListToAddGroup(
                    builder.groupId, builder.productId, builder.meshId, listener
                )
            }

        } else {
            // This is the same ordinary-device query as in queryDevices, but it reports through
            // queryDevicesByGroupCallback.
            ThingGroupCoreKit.queryDeviceListToAddGroup(builder.groupId,
                builder.productId,
                object : IThingResultCallback<List<GroupDeviceBean>> {
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                    }

                    override fun onSuccess(result: List<GroupDeviceBean>?) {
                        queryDevicesByGroupCallback?.onSuccess(result.toGroupDeviceDetail())
                    }
                })
        }
    }

    /**
     * 保存群组，只有编辑整组的时候需要调用
     * ZigBee群组返回ZigbeeGroupResult，其他群组成功返回CommonGroupResult
     */
    override fun saveGroup(callback: IThingDataCallback<IGroupResult>) {
        // Choosing the branch depends on isEditZigbeeGroup, which only queryDevicesByGroup sets,
        // so that query must run first on this instance.
        saveGroupCallback = callback
        if (isEditZigbeeGroup) {
            // The localId comes from the cached group, not from the builder. Without it the
            // gateway cannot be told which group to change.
            val groupBean = ThingGroupCoreKit.getGroupBean(builder.groupId) ?: return
            val localId = groupBean.localId
            if (TextUtils.isEmpty(localId)) {
                return callback.onError("", "localId  is empty")
            }
            // Example: addBeans [A] and removeBeans [] choose the add-only branch. Both [A] and
            // [B] choose the combined branch, which deletes first and adds second.
            val addDeviceIds = builder.addBeans.map { it.devId }.toList()
            val delDeviceIds = builder.removeBeans.map { it.devId }.toList()

            // When both add and remove lists are empty, the gateway has nothing to change and the
            // unchanged device list is saved, so the callback is still called.
            if (addDeviceIds.isNotEmpty() && delDeviceIds.isEmpty()) {
                onlyAddDeviceToZigbeeGroup(localId, addDeviceIds, saveGroupCallback)
            } else if (delDeviceIds.isNotEmpty() && addDeviceIds.isEmpty()) {
                onlyDelDeviceToZigbeeGroup(builder.meshId, localId, delDeviceIds, saveGroupCallback)
            } else if (addDeviceIds.isNotEmpty() && delDeviceIds.isNotEmpty()) {
                addAndDelDeviceToZigbeeGroup(
                    builder.meshId, localId, addDeviceIds, delDeviceIds, saveGroupCallback
                )
            } else {
                updateGroupDeviceList(arrayListOf(), arrayListOf(), null, saveGroupCallback)
            }
        } else {
            // Ordinary groups send the full current selection in one call, so added and removed
            // devices need no separate handling.
            val devIds = builder.allSelectedBeans.map { it.devId }.toList()
            val group = ThingGroupCoreKit.newGroupInstance(builder.groupId)
            group.updateDeviceList(devIds, object : IResultCallback {
                override fun onError(code: String, error: String) {
                    builder.statEvent(isSuccess = false)
                    saveGroupCallback?.onError(code, error)
                }

                override fun onSuccess() {
                    builder.statEvent(isSuccess = true)
                    saveGroupCallback?.onSuccess(
                        CommonGroupResult(builder.groupId)
                    )
                }
            })
        }
    }

    /**
     * Adds the devices on the gateway and then saves the list. A null result means no device
     * failed, so the whole selection is saved. Otherwise the failed ids are left out of the saved
     * list.
     */
    private fun onlyAddDeviceToZigbeeGroup(
        localId: String,
        addDeviceIds: List<String>,
        callback: IThingDataCallback<IGroupResult>?
    ) {
        addGateWayZigbeeGroup(localId, addDeviceIds, object :
            IThingDataCallback<Pair<ArrayList<String>?, Map<String, Int>?>?> {
            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onError(errorCode, errorMessage)
            }

            override fun onSuccess(result: Pair<ArrayList<String>?, Map<String, Int>?>?) {
                if (result == null) updateGroupDeviceList(
                    arrayListOf(),
                    arrayListOf(),
                    null,
                    callback,
                )
                else {
                    val errorCodes = HashMap<String, Int>()
                    // A missing result.second counts as no error codes, as in the combined
                    // add-and-delete path.
                    errorCodes.putAll(result.second ?: emptyMap())
                    updateGroupDeviceList(
                        result.first ?: arrayListOf(),
                        arrayListOf(),
                        errorCodes,
                        callback,
                    )
                }
            }
        })
    }

    /**
     * Deletes the devices on the gateway and then saves the list. Ids that failed to delete are
     * passed as delFailList, so they are put back into the saved list.
     */
    private fun onlyDelDeviceToZigbeeGroup(
        newMeshId: String,
        localId: String,
        delDeviceIds: List<String>,
        callback: IThingDataCallback<IGroupResult>?
    ) {
        delDeviceToGroup(
            newMeshId,
            localId,
            delDeviceIds,
            object : IThingDataCallback<Pair<ArrayList<String>?, Map<String, Int>?>?> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(result: Pair<ArrayList<String>?, Map<String, Int>?>?) {
                    if (result == null) updateGroupDeviceList(
                        arrayListOf(),
                        arrayListOf(),
                        null,
                        callback
                    )
                    else {
                        val errorCodes = HashMap<String, Int>()
                        errorCodes.putAll(result.second ?: emptyMap())
                        updateGroupDeviceList(
                            arrayListOf(),
                            result.first ?: arrayListOf(),
                            errorCodes,
                            callback
                        )
                    }
                }
            })
    }

    /**
     * Runs the delete first and starts the add only from the delete's success listener. If the
     * delete fails outright, the error is reported and nothing is added or saved.
     */
    private fun addAndDelDeviceToZigbeeGroup(
        newMeshId: String, localId: String,
        addDeviceIds: List<String>,
        delDeviceIds: List<String>, callback: IThingDataCallback<IGroupResult>?
    ) {
        delDeviceToGroup(newMeshId,
            localId,
            delDeviceIds,
            object : IThingDataCallback<Pair<ArrayList<String>?, Map<String, Int>?>?> {
                override fun onSuccess(delResult: Pair<ArrayList<String>?, Map<String, Int>?>?) {
                    // A null delete result means every delete worked, so the list of delete
                    // failures is empty.
                    val delFailList = delResult?.first ?: arrayListOf()
                    addGateWayZigbeeGroup(
                        localId,
                        addDeviceIds,
                        object :
                            IThingDataCallback<Pair<ArrayList<String>?, Map<String, Int>?>?> {
                            override fun onSuccess(addResult: Pair<ArrayList<String>?, Map<String, Int>?>?) {
                                val addFailList = addResult?.first ?: arrayListOf()
                                val errorCodes = HashMap<String, Int>()
                                // The add codes are written first and the delete codes second, so
                                // when both maps hold the same device id, the delete code is kept.
                                errorCodes.putAll(addResult?.second ?: HashMap<String, Int>())
                                errorCodes.putAll(delResult?.second ?: HashMap<String, Int>())
                                // The list is saved after removing add failures and restoring
                                // delete failures, also when both steps had failures, so the cloud
                                // keeps the devices that the gateway added and drops those it
                                // deleted.
                                updateGroupDeviceList(
                                    addFailList,
                                    delFailList,
                                    errorCodes,
                                    callback
                                )
                            }

                            // If the gateway add fails outright, the deletes already went through,
                            // so the list is still saved with every device to be added counted as
                            // an add failure, together with the delete failures.
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                updateGroupDeviceList(
                                    addDeviceIds, delFailList, delResult?.second, callback
                                )
                            }
                        })
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }
            })
    }

    /**
     * Asks the gateway to add the devices to the group with the given localId, using
     * builder.meshId. It reports null when no device failed, or a pair of the failed ids and the
     * result's errorCode map.
     */
    private fun addGateWayZigbeeGroup(
        localId: String, addDeviceIds: List<String>,
        callback: IThingDataCallback<Pair<ArrayList<String>?, Map<String, Int>?>?>?
    ) {
        ThingGroupCoreKit.newZigbeeGroupInstance(builder.groupId)?.addDeviceToGroup(builder.meshId,
            addDeviceIds,
            localId,
            object : IThingResultCallback<ZigbeeGroupCreateResultBean> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                    val delList = ArrayList<String>()
                    result?.let {
                        // A null or empty failure list counts as full success, and the callback
                        // receives null instead of a pair.
                        if (it.failure != null && it.failure.size > 0) {
                            delList.addAll(it.failure)
                        }
                        if (delList.isNotEmpty()) {
                            callback?.onSuccess(Pair(delList, result.errorCode))
                        } else {
                            callback?.onSuccess(null)
                        }
                    }
                }
            })
    }

    /**
     * Mirrors addGateWayZigbeeGroup for removal, but uses the mesh id passed in rather than
     * builder.meshId. It reports null when no device failed, or a pair of the failed ids and error
     * codes.
     */
    private fun delDeviceToGroup(
        newMeshId: String, localId: String, delDeviceIds: List<String>,
        callback: IThingDataCallback<Pair<ArrayList<String>?, Map<String, Int>?>?>?
    ) {
        ThingGroupCoreKit.newZigbeeGroupInstance(builder.groupId)?.delDeviceToGroup(newMeshId,
            delDeviceIds,
            localId,
            object : IThingResultCallback<ZigbeeGroupCreateResultBean> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                    val delList = ArrayList<String>()
                    result?.let {
                        if (it.failure != null && it.failure.size > 0) {
                            delList.addAll(it.failure)
                        }
                        if (delList.isNotEmpty()) {
                            callback?.onSuccess(Pair(delList, result.errorCode))
                        } else {
                            callback?.onSuccess(null)
                        }
                    }
                }
            })
    }

    /**
     * 更新群组的设备列表，去掉添加失败的设备并补回删除失败的设备
     */
    private fun updateGroupDeviceList(
        addFailList: List<String>,
        delFailList: List<String>,
        errorCodes: Map<String, Int>?,
        callback: IThingDataCallback<IGroupResult>?
    ) {
        // Nothing is saved and no callback runs when relationId is null.
        ThingGroupCoreKit.relationId?.let { relationId ->
            val allList = builder.allSelectedBeans.map {
                it.devId
            }
            val devIds = allList.toMutableList()
            for (item in addFailList) {
                // remove drops only the first matching id, and an id that is not in the list is
                // skipped.
                if (devIds.contains(item)) {
                    devIds.remove(item)
                }
            }
            // Delete failures are appended without a duplicate check. An id that is still in the
            // selection would therefore appear twice.
            for (item in delFailList) {
                devIds.add(item)
            }
            // Standard groups save through standardModel, and plain Zigbee groups through the
            // Zigbee group instance. Both report the same ZigbeeGroupResult.
            if (isStandardMode) {
                standardModel.saveDevicesToWifiGroup(
                    ThingGroupCoreKit.relationId ?: 0L, devIds, builder.groupId,
                    object : IThingResultCallback<Boolean> {
                        override fun onError(errorCode: String?, errorMessage: String?) {
                            callback?.onError(errorCode, errorMessage)
                        }

                        override fun onSuccess(result: Boolean?) {
                            // The save itself worked, but statistics record success only when the
                            // gateway had no add or delete failures. The failures still reach the
                            // caller inside the result.
                            if (addFailList.isEmpty() && delFailList.isEmpty()) {
                                builder.statEvent(isSuccess = true)
                            } else {
                                builder.statEvent(isSuccess = false)
                            }
                            callback?.onSuccess(
                                ZigbeeGroupResult(addFailList, delFailList, errorCodes, builder.groupId)
                            )
                        }
                    })
            } else {
                // If no Zigbee group instance is returned for builder.groupId, the safe call skips
                // the update.
                val group = ThingGroupCoreKit.newZigbeeGroupInstance(builder.groupId)
                group?.updateGroupDeviceList(relationId, devIds,
                    object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            callback?.onError(code, error)
                        }

                        override fun onSuccess() {
                            // The same rule applies as in the standard branch. Any gateway failure
                            // is recorded as an unsuccessful event, even though the cloud list was
                            // saved.
                            if (addFailList.isEmpty() && delFailList.isEmpty()) {
                                builder.statEvent(isSuccess = true)
                            } else {
                                builder.statEvent(isSuccess = false)
                            }
                            callback?.onSuccess(
                                ZigbeeGroupResult(
                                    addFailList, delFailList, errorCodes, builder.groupId
                                )
                            )
                        }
                    })
            }
        }
    }
}
