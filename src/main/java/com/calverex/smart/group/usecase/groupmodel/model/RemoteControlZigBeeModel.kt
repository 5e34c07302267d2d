/*
 * Saves and lists the devices of a Zigbee group tied to a controller device through a lazily
 * created ZigbeeControllerGroupModel. saveGroup splits the builder's selection into devices to add
 * and to remove and runs the matching gateway calls. Each gateway outcome goes to
 * updateGroupDeviceList, which drops devices that failed to be added, keeps devices that failed to
 * be removed, saves that list to the cloud and reports a ZigbeeGroupResult. queryDevices resolves
 * the mesh id, fetches candidate devices and returns them with checked ones first. Both flows
 * return without calling any callback when ThingGroupCoreKit.relationId is null.
 */
package com.calverex.smart.group.usecase.groupmodel.model

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.core.result.ZigbeeGroupResult
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.android.device.bean.GroupDeviceRespBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.group.usecase.ext.toZigbeeGroupDeviceDetail
import com.calverex.smart.group.usecase.groupmodel.AbstractGroupModel
import com.calverex.smart.group.usecase.model.ZigbeeControllerGroupModel
import com.calverex.smart.group.usecase.utils.statEvent
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.ZigbeeGroupCreateResultBean

class RemoteControlZigBeeModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {
    /**
     * Created on first use, so the call in onDestroy also creates it if no other method has used
     * it.
     */
    private val zigbeeControlGroupModel by lazy {
        ZigbeeControllerGroupModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        zigbeeControlGroupModel.onDestroy()
    }

    /**
     * Removal runs first, and the add starts only after the removal succeeds. A removal error goes
     * straight to callback.onError, with no add and no cloud save.
     */
    private fun addAndDelDeviceToZigbeeGroup(
        meshId: String,
        groupId: String,
        addDeviceIds: List<String>,
        removeDeviceIds: List<String>,
        callback: IThingDataCallback<IGroupResult>?,
    ) {
        zigbeeControlGroupModel.delGateWayZigbeeGroup(meshId, groupId, removeDeviceIds, object : IThingResultCallback<ZigbeeGroupCreateResultBean> {

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onError(errorCode, errorMessage)
            }

            override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                // Holds the devices the removal step could not remove; it is passed in the
                // removal-failure position of updateGroupDeviceList.
                val addFailList = result?.failure ?: mutableListOf()
                zigbeeControlGroupModel.addGateWayZigbeeGroup(meshId, groupId, addDeviceIds, object : IThingResultCallback<ZigbeeGroupCreateResultBean> {
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        // If the add step fails, every device to be added is reported as an add
                        // failure, together with the removal failures and the removal error codes.
                        updateGroupDeviceList(addDeviceIds.toMutableList(), addFailList, result?.errorCode, callback)
                    }

                    override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                        val delFailList = result?.failure ?: mutableListOf()
                        // The device list is saved also when both steps have failures, so the cloud
                        // keeps what the gateway applied.
                        updateGroupDeviceList(delFailList, addFailList, result?.errorCode, callback)
                    }
                })
            }
        })
    }

    /**
     * A gateway error is reported as is, without a cloud save; otherwise any failed ids are passed
     * as add failures.
     */
    private fun onlyAddDeviceToZigbeeGroup(meshId: String, groupId: String, addDeviceIds: List<String>,
                                           callback: IThingDataCallback<IGroupResult>?,) {
        zigbeeControlGroupModel.addGateWayZigbeeGroup(meshId, groupId, addDeviceIds, object : IThingResultCallback<ZigbeeGroupCreateResultBean> {
            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onError(errorCode, errorMessage)
            }

            override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                // A null result or a null or empty failure list gives empty failure lists, so
                // every added device stays in the saved list.
                if (result?.failure?.isNotEmpty() == true) {
                    updateGroupDeviceList(result.failure ?: mutableListOf(), mutableListOf(), result.errorCode, callback)
                } else {
                    updateGroupDeviceList(mutableListOf(), mutableListOf(), result?.errorCode, callback)
                }
            }
        })
    }

    /**
     * A gateway error is reported as is, without a cloud save; otherwise failed ids are passed as
     * removal failures and stay in the saved list.
     */
    private fun onlyDelDeviceToZigbeeGroup(meshId: String, groupId: String, removeDeviceIds: List<String>, callback: IThingDataCallback<IGroupResult>?) {
        zigbeeControlGroupModel.delGateWayZigbeeGroup(meshId, groupId, removeDeviceIds, object : IThingResultCallback<ZigbeeGroupCreateResultBean> {
            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onError(errorCode, errorMessage)
            }

            override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                if (result?.failure?.isNotEmpty() == true) {
                    updateGroupDeviceList(mutableListOf(), result.failure ?: mutableListOf(), result.errorCode, callback)
                } else {
                    updateGroupDeviceList(mutableListOf(), mutableListOf(), result?.errorCode, callback)
                }
            }
        })
    }

    override fun createGroup(callback: IThingDataCallback<IGroupResult>) {
    }

    /**
     * The listener reads the queryDevicesCallback field when the response arrives, so a second
     * call before the first answers sends both responses to the newer callback.
     */
    override fun queryDevices(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback

        val groupId = ThingGroupCoreKit.relationId

        if (groupId == null) {
            return
        }

        val codeList = builder.codeList

        val devId = builder.devId

        val categoryCode = builder.categoryCode

        var meshId = builder.meshId

        // The device bean's mesh id replaces the builder's and is written back, so a saveGroup
        // after this query uses it.
        val deviceBean = ThingGroupCoreKit.getDeviceBean(devId);
        if (null != deviceBean) {
            meshId = deviceBean.meshId
        }
        builder.meshId = meshId

        zigbeeControlGroupModel.queryZigbeeDeviceListToAddGroup(groupId, devId, builder.meshId, categoryCode, codeList, object : Business.ResultListener<ArrayList<GroupDeviceRespBean>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<GroupDeviceRespBean>?,
                apiName: String?,
            ) {
                queryDevicesCallback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<GroupDeviceRespBean>?,
                apiName: String?,
            ) {
                val groupDeviceList = transformGroupDevice(bizResult)
                queryDevicesCallback?.onSuccess(groupDeviceList)
            }
        })
    }

    /**
     * Uses the same request as queryDevices, so both return the same candidate list.
     */
    override fun queryDevicesByGroup(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevices(callback)
    }

    /**
     * A null response gives an empty list. sortedBy is stable and false sorts before true, so
     * unchecked A, checked B, unchecked C become B, A, C.
     */
    private fun transformGroupDevice(groupDeviceRespBeans: ArrayList<GroupDeviceRespBean>?): List<GroupDeviceDetailBean> {
        if (groupDeviceRespBeans == null) {
            return mutableListOf()
        }

        // Checked devices first
        return groupDeviceRespBeans.toZigbeeGroupDeviceDetail()
            .sortedBy { !it.isChecked }
            .toList()
    }

    /**
     * Builds the list to save from all selected device ids, adjusted by the failure lists; error
     * codes are only passed on inside the result.
     */
    internal fun updateGroupDeviceList(
        addFailList: MutableList<String>,
        delFailList: MutableList<String>,
        errorCodes: MutableMap<String, Int>?,
        callback: IThingDataCallback<IGroupResult>?,
    ) {
        val groupId = ThingGroupCoreKit.relationId
        if (groupId == null) {
            return
        }

        val devices = builder.getAllSelectedBeans().map {
            it.devId
        }.toMutableList()

        // When the builder's own devId failed to be added, the cloud save is skipped and the
        // failures are still reported through onSuccess.
        if (addFailList.contains(builder.devId)) {
            callback?.onSuccess(ZigbeeGroupResult(addFailList, delFailList, errorCodes, builder.localId))
            return
        }

        // Example: selected a, b, c with add failure b and removal failure d gives a, c, d to
        // save. Only the first occurrence of each id is removed.
        for (str in addFailList) {
            if (devices.contains(str)) {
                devices.remove(str)
            }
        }

        for (str in delFailList) {
            devices.add(str)
        }

        // On failure the stat event records false and the error goes to onError, even when the
        // gateway steps had no failures.
        zigbeeControlGroupModel.saveZigbeeDeviceListToGroup(groupId, builder.devId, devices, builder.categoryCode, object : Business.ResultListener<Boolean> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?,
            ) {
                builder.statEvent(false)
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?,
            ) {
                // The callback gets onSuccess either way; only the stat event tells a full success
                // from a partial one.
                if (addFailList.isEmpty() && delFailList.isEmpty()) {
                    builder.statEvent(true)
                } else {
                    builder.statEvent(false)
                }
                callback?.onSuccess(ZigbeeGroupResult(addFailList, delFailList, errorCodes, builder.localId))
            }
        })
    }

    /**
     * Chooses the call sequence from the add and remove sets. If both sets are empty, no gateway
     * call is made and the unchanged device list is saved, so the callback is still invoked.
     */
    override fun saveGroup(callback: IThingDataCallback<IGroupResult>) {
        saveGroupCallback = callback

        val addDevices = builder.getAddBeans().map {
            it.devId
        }

        val removeDevices = builder.getRemoveBeans().map {
            it.devId
        }

        val meshId = builder.meshId
        val groupId = builder.localId

        if (addDevices.isNotEmpty() && removeDevices.isEmpty()) {
            onlyAddDeviceToZigbeeGroup(meshId, groupId, addDevices, saveGroupCallback)
        } else if (removeDevices.isNotEmpty() && addDevices.isEmpty()) {
            onlyDelDeviceToZigbeeGroup(meshId, groupId, removeDevices, saveGroupCallback)
        } else if (addDevices.isNotEmpty() && removeDevices.isNotEmpty()) {
            addAndDelDeviceToZigbeeGroup(meshId, groupId, addDevices, removeDevices, saveGroupCallback)
        } else {
            updateGroupDeviceList(mutableListOf(), mutableListOf(), null, saveGroupCallback)
        }
    }
}
