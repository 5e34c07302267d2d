/*
 * Builds and edits groups of Thread devices by calling ThingGroupCoreKit directly and relaying
 * results to callbacks kept in AbstractGroupModel fields. State is shared through the
 * GroupBuilder: queryDevices and queryDevicesByGroup copy a mesh id onto it, createGroup stores
 * the new group id, and saveGroup reads that id to get a group instance. Create, save and the
 * group-based query record their outcome with builder.statEvent before notifying the callback.
 */
package com.calverex.smart.group.usecase.groupmodel.model

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.result.CommonGroupResult
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.group.usecase.ext.toGroupDeviceDetail
import com.calverex.smart.group.usecase.groupmodel.AbstractGroupModel
import com.calverex.smart.group.usecase.utils.statEvent
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.device.bean.GroupRespBean
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.GroupDeviceBean

class ThreadModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {
    override fun createGroup(callback: IThingDataCallback<IGroupResult>) {
        this.createGroupCallback = callback
        val deviceBean = ThingGroupCoreKit.getDeviceBean(builder.devId) ?: run {
            callback.onError("", "device is null")
            return
        }
        // Only addBeans are sent at creation, and the device's parentId goes along with its
        // productId.
        val relatedDevIds = builder.addBeans.map { it.devId }
        ThingGroupCoreKit.createThreadGroup(deviceBean.productId, builder.groupName, relatedDevIds, deviceBean.parentId, object :
            IThingResultCallback<GroupRespBean> {
            override fun onError(errorCode: String?, errorMessage: String?) {
                builder.statEvent(false)
                createGroupCallback?.onError(errorCode,errorMessage)
            }

            override fun onSuccess(result: GroupRespBean?) {
                // A missing response or id becomes -1L, so callers receive -1L in
                // CommonGroupResult instead of a server id.
                builder.groupId = result?.getId() ?: -1L
                builder.statEvent(true)
                createGroupCallback?.onSuccess(
                    CommonGroupResult(
                        builder.groupId,
                    )
                )
            }
        })
    }

    override fun queryDevices(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        this.queryDevicesCallback = callback
        val deviceBean = ThingGroupCoreKit.getDeviceBean(builder.devId) ?: run {
            callback.onError("", "device is null")
            return
        }
        // The mesh id comes from the device, but the product id is whatever builder.productId
        // already holds at call time, because this method does not copy it from the device.
        builder.meshId = deviceBean.meshId
        // The first argument is -1L here, where queryDevicesByGroup passes the group's id.
        ThingGroupCoreKit.queryThreadDeviceListToAddGroup(-1L, builder.productId,
            builder.meshId, object :
                IThingResultCallback<List<GroupDeviceBean>> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    queryDevicesCallback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(result: List<GroupDeviceBean>?) {
                    queryDevicesCallback?.onSuccess(
                      result.toGroupDeviceDetail()
                    )
                }
            })
    }

    override fun queryDevicesByGroup(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        this.queryDevicesByGroupCallback = callback
        val groupBean = ThingGroupCoreKit.getGroupBean(builder.groupId) ?: run {
            callback.onError("", "group is null")
            return
        }
        builder.meshId = groupBean.meshId
        // Both the product id and the group id come from the stored group bean, and unlike in the
        // Wi-Fi model the builder's product id is left unchanged.
        ThingGroupCoreKit.queryThreadDeviceListToAddGroup(
            groupBean.getId(),
            groupBean.getProductId(),
            builder.meshId,
            object : IThingResultCallback<List<GroupDeviceBean>> {
                // Unlike queryDevices, this query also records a statEvent for its outcome.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    builder.statEvent(false)
                    queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(result: List<GroupDeviceBean>?) {
                    builder.statEvent( true)
                    queryDevicesByGroupCallback?.onSuccess(
                        result.toGroupDeviceDetail()
                    )
                }
            })
    }

    override fun saveGroup(callback: IThingDataCallback<IGroupResult>) {
        this.saveGroupCallback = callback
        // The update sends the complete selection from allSelectedBeans, whereas createGroup sent
        // only addBeans.
        val selectDevIds = builder.allSelectedBeans.map { it.devId }
        // Uses builder.groupId as set by createGroup or by the caller; after a create whose
        // response lacked an id, this is -1L.
        val group =
            ThingGroupCoreKit.newGroupInstance(builder.groupId)
        //更新组内设备
        group.updateDeviceList(selectDevIds, object : IResultCallback {
            //回调接口
            override fun onError(code: String, error: String) {
                builder.statEvent( false)
                saveGroupCallback?.onError(code, error)
            }

            override fun onSuccess() {
                builder.statEvent( true)
                // Reports the same group id that was passed to newGroupInstance.
                saveGroupCallback?.onSuccess(CommonGroupResult(builder.groupId))
            }
        })
    }
}
