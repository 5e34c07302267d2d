/*
 * Creates mesh groups and edits their membership, using the GroupBuilder as state that each step
 * reads and fills in. createGroup gets a free local id from the device-list model and has the mesh
 * device add the group. It then stores the returned group id and runs saveGroup with the same
 * callback. saveGroup pushes the builder's add and remove lists to the group and reports progress,
 * then a final result. queryDevices and queryDevicesByGroup list the non-virtual mesh devices
 * whose vendor id matches the builder's, and the latter also marks devices already in the group as
 * selected.
 */
package com.calverex.smart.group.usecase.groupmodel.model

import android.text.TextUtils
import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.bean.MeshGroupFailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.core.result.MeshGroupResult
import com.calverex.group_usecase_api.core.result.ProcessGroupResult
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.smart.android.blemesh.api.IThingBlueMeshGroup
import com.calverex.smart.group.usecase.callback.IMeshGetEnableGroupCallback
import com.calverex.smart.group.usecase.callback.IMeshOperateGroupListener
import com.calverex.smart.group.usecase.ext.toGroupDeviceDetail
import com.calverex.smart.group.usecase.ext.toGroupDeviceDetail2
import com.calverex.smart.group.usecase.groupmodel.AbstractGroupModel
import com.calverex.smart.group.usecase.model.MeshGroupDeviceListModel
import com.calverex.smart.group.usecase.utils.MeshUtils
import com.calverex.smart.group.usecase.utils.statEvent
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.api.bluemesh.IAddGroupCallback
import com.calverex.smart.sdk.bean.DeviceBean

open class MeshModel(
    val builder: GroupBuilder,
) : AbstractGroupModel(
    builder = builder
) {

    /**
     * Built on first use through the overridable factory, so createGroup and saveGroup share
     * whichever instance a subclass supplies.
     */
    private val mMeshGroupDeviceListModel by lazy {
        getMeshGroupDeviceListModel()
    }

    // Vendor ids match when their characters at positions 3, 0 and 1 are equal.
    private fun canAddToGroup(device: DeviceBean, groupVendorId: String): Boolean {
        // Any exception, such as an index error when an id has fewer than four characters, makes
        // the device ineligible instead of failing the whole query.
        return try {
            val vendorId: String = MeshUtils.getDeviceMainVenderId(device.category)
            if (TextUtils.isEmpty(vendorId) || TextUtils.isEmpty(groupVendorId)) {
                false
            } else {
                // Position 2 and anything after 3 are ignored, so "ab0d" and "abXd" both give
                // "dab" and match.
                TextUtils.equals(
                    "" + vendorId[3] + vendorId[0] + vendorId[1],
                    "" + groupVendorId[3] + groupVendorId[0] + groupVendorId[1],
                )
            }
        } catch (e: Exception) {
            false
        }

    }

    override fun createGroup(callback: IThingDataCallback<IGroupResult>) {
        // Held in the inherited field so errors from both asynchronous stages reach the caller
        // through it.
        createGroupCallback = callback

        mMeshGroupDeviceListModel.getEnableGroupId(

            builder.meshId,

            object : IMeshGetEnableGroupCallback {
                override fun onFail(code: String?, msg: String?) {
                    createGroupCallback?.onError(code, msg)
                }

                override fun onSuccess(localId: String?) {
                    // The local id must be stored first because addGroup reads it back from
                    // builder.localId.
                    builder.setLocalId(localId)
                    getMeshDevice(builder.meshId)?.addGroup(
                        builder.groupName,
                        builder.vendorId,
                        builder.localId,
                        object : IAddGroupCallback {
                            override fun onError(code: String?, error: String?) {
                                createGroupCallback?.onError(code, error)
                            }

                            override fun onSuccess(groupId: Long) {
                                builder.setGroupId(groupId)
                                // The same callback goes on into saveGroup, so a caller of
                                // createGroup receives progress results and then a MeshGroupResult
                                // rather than a separate creation result.
                                saveGroup(callback)
                            }

                        }
                    )
                }

            }
            )
    }

    open fun filterDevice(device: DeviceBean, groupVendorId: String): Boolean =
        !device.isVirtual && canAddToGroup(device, groupVendorId)

    open fun getMeshDevice(meshId: String): IThingBlueMeshDevice? =
        ThingGroupCoreKit.newBlueMeshDeviceInstance(meshId)

    open fun getMeshGroupInstance(groupId: Long): IThingBlueMeshGroup? =
        ThingGroupCoreKit.newBlueMeshGroupInstance(groupId)

    open fun getMeshGroupDeviceListModel(): MeshGroupDeviceListModel = MeshGroupDeviceListModel()


    override fun queryDevices(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback

        // A mesh with no device list yields an empty list, and the callback still fires with an
        // empty result.
        builder.meshId.also { meshId ->
            val list = ThingGroupCoreKit.getMeshDeviceList(meshId)?.filter {
                filterDevice(it, builder.vendorId)
            }?.toList() ?: arrayListOf()
            val result = list.toGroupDeviceDetail2()
            queryDevicesCallback?.onSuccess(result)
        }
    }

    override fun queryDevicesByGroup(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback
        // Vendor id is replaced with the one derived from the stored group's category; if the
        // group or its category is absent, the builder's existing vendor id is used for filtering.
        ThingGroupCoreKit.getGroupBean(builder.groupId)?.let { groupBean ->
            groupBean.category?.let { category ->
                builder.setVendorId(MeshUtils.getDeviceMainVenderId(category))
            }
        }
        builder.meshId.also { meshId ->
            val list = ThingGroupCoreKit.getMeshDeviceList(meshId)
                ?.filter {
                    filterDevice(
                        it,
                        builder.vendorId
                    )
                }
                ?.toMutableList()
                ?: arrayListOf()
            val groupThingDevices = ThingGroupCoreKit.getGroupDeviceList(builder.groupId)
            val selectedDeviceList = arrayListOf<DeviceBean>()
            // Iteration runs over this copy so that list can shrink inside the loop without
            // changing the collection being walked.
            val allDeviceList = arrayListOf<DeviceBean>()
            allDeviceList.addAll(list)
            // With filtered devices A, B and C and a group holding B, selected becomes [B] and
            // list becomes [A, C]. Group members missing from the filtered list are not reported
            // at all.
            allDeviceList.forEach { it1 ->
                groupThingDevices.forEach {
                    if (it.devId == it1.devId) {
                        selectedDeviceList.add(it1)
                        list.remove(it1)
                    }
                }
            }

            val selectedGroupDeviceBeans = selectedDeviceList.toGroupDeviceDetail(true)
            val unSelectedGroupDeviceBeans = list.toGroupDeviceDetail(false)
            val result = arrayListOf<GroupDeviceDetailBean>()
            // Selected devices always come before unselected ones in the result.
            result.addAll(selectedGroupDeviceBeans)
            result.addAll(unSelectedGroupDeviceBeans)
            queryDevicesCallback?.onSuccess(result)

        }
    }


    override fun saveGroup(callback: IThingDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        // Total expected operations, for example 3 additions plus 2 removals gives 5.
        val maxProcess = builder.addBeans.size + builder.removeBeans.size
        val processGroupResult = ProcessGroupResult(maxProcess)

        mMeshGroupDeviceListModel.operateDevice(
            getMeshGroupInstance(builder.groupId),
            builder.addBeans,
            builder.removeBeans,
            object : IMeshOperateGroupListener {
                // Success and failure both update and resend this one ProcessGroupResult instance,
                // so per-device outcomes are not told apart until operateFinish.
                override fun operateSuccess(device: DeviceBean?, process: Int) {
                    processGroupResult.setProcess(process)
                    saveGroupCallback?.onSuccess(processGroupResult)
                }

                override fun operateFail(device: DeviceBean?, process: Int) {
                    processGroupResult.setProcess(process)
                    saveGroupCallback?.onSuccess(processGroupResult)
                }

                override fun operateFinish(failList: ArrayList<MeshGroupFailBean>?) {
                    // A null or empty fail list counts as full success for the stat event.
                    if (!failList.isNullOrEmpty()) {
                        builder.statEvent(false)
                    } else {
                        builder.statEvent(true)
                    }
                    // The final result also arrives through onSuccess, so the caller tells it from
                    // progress updates by its type.
                    saveGroupCallback?.onSuccess(MeshGroupResult(failList, builder.groupId))
                }
            })

    }


}
