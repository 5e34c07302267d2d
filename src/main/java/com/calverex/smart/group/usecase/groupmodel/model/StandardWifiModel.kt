/*
 * Creates, lists and saves groups of standard Wi-Fi devices. Each step is passed to a lazily built
 * GroupStandardWifiDeviceListModel, and its answer is relayed to callbacks kept in
 * AbstractGroupModel fields. Every step uses ThingGroupCoreKit.relationId as the home id. The
 * GroupBuilder carries state between steps: both queries copy a product id onto it, createGroup
 * sends that product id and stores the returned group id, and saveGroup sends the group id back.
 * Create and save record their outcome with builder.statEvent before the callback hears of it.
 */
package com.calverex.smart.group.usecase.groupmodel.model

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.result.CommonGroupResult
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.group.usecase.ext.toGroupDeviceDetail
import com.calverex.smart.group.usecase.groupmodel.AbstractGroupModel
import com.calverex.smart.group.usecase.model.GroupStandardWifiDeviceListModel
import com.calverex.smart.group.usecase.utils.statEvent
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.GroupDeviceBean

class StandardWifiModel(val builder: GroupBuilder):AbstractGroupModel(builder) {
    private val standardModel by lazy {
        GroupStandardWifiDeviceListModel()
    }

    override fun createGroup(callback: IThingDataCallback<IGroupResult>) {
        // The callback is stored in the base-class field and read again when the result arrives,
        // so a later createGroup call sends a still-pending result to the newer callback.
        createGroupCallback = callback
        // With no relation id the method returns without calling either callback method.
        ThingGroupCoreKit.relationId?.let { homeId ->
            val selectedDevIds = builder.allSelectedBeans.map { it.devId }
            // queryDevices and queryDevicesByGroup both overwrite builder.productId, so calling
            // one of them first decides the product id sent here.
            standardModel.createWifiGroup(homeId, builder.groupName, builder.productId, selectedDevIds, object : IThingResultCallback<Long>{
                override fun onError(errorCode: String?, errorMessage: String?) {
                    builder.statEvent(false)
                    createGroupCallback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(result: Long?) {
                    // A null id from the server is stored as 0L, and CommonGroupResult carries
                    // that same value.
                    builder.groupId = result?: 0L
                    builder.statEvent( true)
                    createGroupCallback?.onSuccess(
                        CommonGroupResult(
                            builder.groupId,
                        )
                    )
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        standardModel.onDestroy()
    }

    override fun queryDevices(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        this.queryDevicesCallback = callback
        val homeId = ThingGroupCoreKit.relationId ?: return
        val deviceBean = ThingGroupCoreKit.getDeviceBean(builder.devId) ?: run {
            callback.onError("", "device is null")
            return
        }
        // The device's product id replaces whatever the builder held, and createGroup later sends
        // this value to the server.
        builder.productId = deviceBean.productId
        // The third argument is -1L here, where queryDevicesByGroup passes builder.groupId; the
        // other arguments are built the same way.
        standardModel.queryWifiGroupDeviceList(
            homeId,
            deviceBean.productId,
            -1L,
            object : IThingResultCallback<List<GroupDeviceBean>> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    queryDevicesCallback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(result: List<GroupDeviceBean>?) {
                    val groupDevices = result.toGroupDeviceDetail()
                    queryDevicesCallback?.onSuccess(groupDevices)
                }
            }
        )
    }

    override fun queryDevicesByGroup(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        this.queryDevicesByGroupCallback = callback
        val homeId = ThingGroupCoreKit.relationId ?: return
        val groupBean = ThingGroupCoreKit.getGroupBean(builder.groupId) ?: run {
            callback.onError("", "group is null")
            return
        }
        builder.productId = groupBean.productId
        standardModel.queryWifiGroupDeviceList(
            homeId,
            groupBean.productId,
            builder.groupId,
            object : IThingResultCallback<List<GroupDeviceBean>> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(result: List<GroupDeviceBean>?) {
                    val groupDevices = result.toGroupDeviceDetail()
                    queryDevicesByGroupCallback?.onSuccess(groupDevices)
                }
            }
        )
    }

    override fun saveGroup(callback: IThingDataCallback<IGroupResult>) {
        this.saveGroupCallback = callback
        val homeId = ThingGroupCoreKit.relationId ?: return
        val selectedDevIds = builder.allSelectedBeans.map { it.devId }
        // Sends every id in allSelectedBeans with whatever builder.groupId holds, as set by
        // createGroup or by the caller before queryDevicesByGroup.
        standardModel.saveDevicesToWifiGroup(
            homeId,
            selectedDevIds,
            builder.groupId,
            object : IThingResultCallback<Boolean> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    builder.statEvent(false)
                    saveGroupCallback?.onError(errorCode, errorMessage)
                }

                // The Boolean payload is not inspected: reaching onSuccess alone is reported as a
                // saved group with the builder's current group id.
                override fun onSuccess(result: Boolean?) {
                    builder.statEvent( true)
                    saveGroupCallback?.onSuccess(
                        CommonGroupResult(
                            builder.groupId,
                        )
                    )
                }
            })
    }
}
