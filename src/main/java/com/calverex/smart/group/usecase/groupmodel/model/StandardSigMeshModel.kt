/*
 * Creates and edits a SIG mesh group. createGroup first creates a cloud group under the current
 * relation id, with no devices, through the Wi-Fi group model. It then stores the returned id in
 * the builder and passes the builder's add and remove lists to the mesh device-list model.
 * saveGroup runs only that mesh step, on the group id already in the builder. Each device step is
 * reported as a ProcessGroupResult, and the end of the run as one MeshGroupResult, both through
 * onSuccess. The two query methods read the group's device list the same way.
 */
package com.calverex.smart.group.usecase.groupmodel.model

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.bean.MeshGroupFailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.core.result.MeshGroupResult
import com.calverex.group_usecase_api.core.result.ProcessGroupResult
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.group.usecase.ext.toGroupDeviceDetail
import com.calverex.smart.group.usecase.groupmodel.AbstractGroupModel
import com.calverex.smart.group.usecase.callback.IMeshOperateGroupListener
import com.calverex.smart.group.usecase.utils.statEvent
import com.calverex.smart.group.usecase.model.GroupStandardWifiDeviceListModel
import com.calverex.smart.group.usecase.model.MeshGroupDeviceListModel
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupDeviceBean

/**
 * Each operation stores its callback in an inherited field before starting, and results are
 * delivered through that field rather than the parameter. A second call of the same kind therefore
 * also receives any pending results of the first call.
 */
class StandardSigMeshModel (
        /**
         * Keep the current builder instance.
         */
    var builder: GroupBuilder,
) : AbstractGroupModel(builder) {
    /**
     * Both models are created on first use, but onDestroy releases only the mesh model.
     */
    private val standardModel: GroupStandardWifiDeviceListModel by lazy { GroupStandardWifiDeviceListModel() }
    private val mMeshGroupDeviceListModel: MeshGroupDeviceListModel by lazy { MeshGroupDeviceListModel() }
    /**
     * Execute the creation method.
     * Code without group name and data check logic.
     */
    override fun createGroup(callback: IThingDataCallback<IGroupResult>) {
        createGroupCallback = callback
        // When relationId is null the block is skipped, so no request is made and the callback is
        // never invoked.
        ThingGroupCoreKit.relationId?.run {
            // The group starts empty; members are attached afterwards by the mesh step in
            // onSuccess.
            standardModel.createWifiGroup(
                    this,
                    builder.groupName,
                    builder.productId,
                    arrayListOf(),
                    object : IThingResultCallback<Long> {
                        override fun onError(code: String?, error: String?) {
                            createGroupCallback?.onError(code, error)
                        }

                        override fun onSuccess(result: Long?) {
                            // A null id from the server becomes 0, and the mesh step still runs
                            // against group 0.
                            builder.groupId = result ?: 0
                            // The total is all additions plus removals; for example, 3 adds and 2
                            // removes give 5, against which each reported index is read.
                            val processGroupResult = ProcessGroupResult(builder.addBeans.size + builder.removeBeans.size)
                            val threeGroup = ThingGroupCoreKit.newSigMeshGroupInstance(builder.groupId)
                            mMeshGroupDeviceListModel.operateDevice(
                                threeGroup,
                                builder.addBeans,
                                builder.removeBeans,
                                object : IMeshOperateGroupListener {
                                    // A failed device only advances the progress index here, just
                                    // like a successful one. Which devices failed is reported only
                                    // through the list given to operateFinish.
                                    override fun operateFail(device: DeviceBean?, index: Int) {
                                        processGroupResult.process = index
                                        createGroupCallback?.onSuccess(processGroupResult)
                                    }

                                    override fun operateFinish(fails: ArrayList<MeshGroupFailBean>?) {
                                        // statEvent receives true only when the fail list is null
                                        // or empty.
                                        if (fails.isNullOrEmpty()) {
                                            builder.statEvent(true)
                                        } else {
                                            builder.statEvent(false)
                                        }
                                        // This is delivered through onSuccess even when some
                                        // devices failed, so the caller must inspect the fail list
                                        // in MeshGroupResult.
                                        createGroupCallback?.onSuccess(
                                            MeshGroupResult(fails, builder.groupId)
                                        )
                                    }

                                    override fun operateSuccess(device: DeviceBean?, index: Int) {
                                        processGroupResult.process = index
                                        createGroupCallback?.onSuccess(processGroupResult)
                                    }
                                })
                        }
                    }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The base cleanup runs first, then the mesh model's.
        mMeshGroupDeviceListModel.onDestroy()
    }

    /**
     * Sends the same request, with the same arguments, as queryDevicesByGroup; the two differ only
     * in which callback field they fill.
     */
    override fun queryDevices(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback
        ThingGroupCoreKit.relationId?.run {
            standardModel.queryWifiGroupDeviceList(this, builder.productId, builder.groupId, object : IThingResultCallback<List<GroupDeviceBean>> {
                override fun onError(code: String?, error: String?) {
                    queryDevicesCallback?.onError(code, error)
                }

                override fun onSuccess(result: List<GroupDeviceBean>?) {
                    // The nullable server list is converted to detail beans before delivery.
                    queryDevicesCallback?.onSuccess(result.toGroupDeviceDetail())
                }
            })
        }
    }

    /**
     * Reads the list stored under builder.groupId, so the id must already be set, for example by
     * createGroup.
     */
    override fun queryDevicesByGroup(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesByGroupCallback = callback
        ThingGroupCoreKit.relationId?.run {
            standardModel.queryWifiGroupDeviceList(this, builder.productId, builder.groupId, object : IThingResultCallback<List<GroupDeviceBean>> {
                override fun onError(code: String?, error: String?) {
                    queryDevicesByGroupCallback?.onError(code, error)
                }

                override fun onSuccess(result: List<GroupDeviceBean>?) {
                    queryDevicesByGroupCallback?.onSuccess(result.toGroupDeviceDetail())
                }
            })
        }
    }

    /**
     * Perform the save action.
     */
    override fun saveGroup(callback: IThingDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        // There is no relationId check here, and builder.groupId is used as it stands, so the
        // group must already exist. Progress is counted the same way as in createGroup.
        val processGroupResult = ProcessGroupResult(builder.addBeans.size + builder.removeBeans.size)
        val threeGroup = ThingGroupCoreKit.newSigMeshGroupInstance(builder.groupId)
        mMeshGroupDeviceListModel.operateDevice(
            threeGroup,
            builder.addBeans,
            builder.removeBeans,
            object : IMeshOperateGroupListener {
                // Like createGroup, a failure only moves the progress index; the failed device is
                // not reported until operateFinish.
                override fun operateFail(device: DeviceBean?, index: Int) {
                    processGroupResult.process = index
                    saveGroupCallback?.onSuccess(processGroupResult)
                }

                override fun operateFinish(fails: ArrayList<MeshGroupFailBean>?) {
                    if (fails.isNullOrEmpty()) {
                        builder.statEvent(true)
                    } else {
                        builder.statEvent(false)
                    }
                    // The final result goes through the stored save callback together with the
                    // builder's group id.
                    saveGroupCallback?.onSuccess(
                        MeshGroupResult(fails, builder.groupId)
                    )
                }

                override fun operateSuccess(device: DeviceBean?, index: Int) {
                    processGroupResult.process = index
                    saveGroupCallback?.onSuccess(processGroupResult)
                }
            })
    }

}
