/*
 * Wraps another group model and passes queries, saves, creation and teardown on to it, while
 * remembering which devices were in the group at first. Each successful query stores the checked
 * devices as a baseline. saveGroup compares builder.allSelectedBeans with that baseline by devId
 * to fill builder.addBeans and builder.removeBeans before passing the save on. Until a query has
 * succeeded the baseline is empty, so every selected device counts as added. For the Zigbee
 * remote-control type, the device whose devId equals builder.devId is kept out of the baseline and
 * out of the list handed back. It is added again on save when it was not checked.
 */
package com.calverex.smart.group.usecase.groupmodel.model.proxy

import android.text.TextUtils
import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.GroupType
import com.calverex.group_usecase_api.core.model.IGroupModel
import com.calverex.group_usecase_api.core.model.IProxyGroupModel
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.core.result.ProcessGroupResult
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.group.usecase.groupmodel.AbstractGroupModel
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean

internal class GroupModelProxy(
    private val groupModel: IGroupModel,
    private val groupType: GroupType,
    val builder: GroupBuilder
) : IProxyGroupModel, AbstractGroupModel(builder) {

    /**
     * 首次初始化组中的设备，以后用该数据进行增删判断
     */
    private var mOriginalAddedList: List<DeviceBean> = mutableListOf()

    /**
     * 是否选择 Zigbee 遥控器，只限 Zigbee 遥控器选择
     */
    private var isZigbeeRCCheck: Boolean = false

    override fun queryDevices(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        groupModel.queryDevices(object : IThingDataCallback<List<GroupDeviceDetailBean>> {
            override fun onError(errorCode: String?, errorMessage: String?) {
                callback.onError(errorCode, errorMessage)
            }

            override fun onSuccess(result: List<GroupDeviceDetailBean>?) {
                // Caching runs on the raw result before the Zigbee transform, so the baseline is
                // built from every checked item except the builder's own device.
                cacheOriginalAddedList(result)

                callback.onSuccess(
                    if (groupType == GroupType.REMOTE_CONTROL_ZIGBEE) transformZigbeeRCData(result) else result
                )
            }
        })
    }

    override fun queryDevicesByGroup(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        groupModel.queryDevicesByGroup(object : IThingDataCallback<List<GroupDeviceDetailBean>> {
            override fun onError(errorCode: String?, errorMessage: String?) {
                callback.onError(errorCode, errorMessage)
            }

            override fun onSuccess(result: List<GroupDeviceDetailBean>?) {
                // Same caching order as queryDevices, so either query resets the baseline.
                cacheOriginalAddedList(result)

                callback.onSuccess(
                    if (groupType == GroupType.REMOTE_CONTROL_ZIGBEE) transformZigbeeRCData(result) else result
                )
            }
        })
    }

    override fun saveGroup(callback: IThingDataCallback<IGroupResult>) {
        // Example: baseline {A, B} and selection {B, C} give addBeans [C] and removeBeans [A].
        builder.addBeans = findAddDevices()
        builder.removeBeans = findDeleteDevices()

        if (builder.addBeans.isEmpty() && builder.removeBeans.isEmpty()) {
            // With no difference, the callback gets ProcessGroupResult(0) and the wrapped model is
            // never called.
            callback.onSuccess(ProcessGroupResult(0))
            return
        }

        // The builder's own device is appended only when a real change is being saved and the
        // query did not already show it as checked.
        if (groupType == GroupType.REMOTE_CONTROL_ZIGBEE && !isZigbeeRCCheck) {
            builder.addBeans.add(ThingGroupCoreKit.getDeviceBean(builder.devId))
        }

        groupModel.saveGroup(callback)
    }

    override fun createGroup(callback: IThingDataCallback<IGroupResult>) {
        // Creation has no baseline, so every selected device goes into addBeans and removeBeans is
        // left as it was.
        builder.addBeans = builder.allSelectedBeans
        groupModel.createGroup(callback)
    }

    override fun isDataEmpty(): Boolean {
        return findAddDevices().isEmpty() && findDeleteDevices().isEmpty()
    }

    override fun onDestroy() {
        groupModel.onDestroy()
    }

    /**
     * 缓存最初的组内设备数据
     */
    private fun cacheOriginalAddedList(result: List<GroupDeviceDetailBean>?) {
        // A null result keeps the previous baseline.
        result ?: return

        // Zigbee 遥控器逻辑，排除母体设备
        if (groupType == GroupType.REMOTE_CONTROL_ZIGBEE) {
            this.mOriginalAddedList =
                result.filter { it.isChecked && it.deviceBean.devId != builder.devId }
                    .map { it.deviceBean }.toList()
        } else {
            this.mOriginalAddedList = result.filter { it.isChecked }
                .mapNotNull { it.deviceBean }.toList()
        }
    }

    /**
     * 查找新增的设备
     */
    private fun findAddDevices(): ArrayList<DeviceBean> {
        val addDevices = ArrayList<DeviceBean>()
        // Matching is by devId, so a different DeviceBean instance with the same devId counts as
        // unchanged.
        val originalDevIdList = mOriginalAddedList.map { it.devId }

        if (builder.allSelectedBeans.isNotEmpty()) {
            builder.allSelectedBeans.forEach {
                if (!originalDevIdList.contains(it.devId)) {
                    addDevices.add(it)
                }
            }
        }

        return addDevices
    }

    /**
     * 查找删除的设备
     */
    private fun findDeleteDevices(): ArrayList<DeviceBean> {
        val deleteDevices = ArrayList<DeviceBean>()
        if (builder.allSelectedBeans.isNotEmpty()) {
            val curSelectedList = builder.allSelectedBeans.map { it.devId }
            mOriginalAddedList.forEach {
                if (!curSelectedList.contains(it.devId)) {
                    deleteDevices.add(it)
                }
            }
        } else {
            // An empty selection marks every baseline device for removal.
            deleteDevices.addAll(mOriginalAddedList)
        }
        return deleteDevices
    }

    /**
     * 修改 Zigbee 遥控器数据，剔除母体设备
     */
    private fun transformZigbeeRCData(result: List<GroupDeviceDetailBean>?): List<GroupDeviceDetailBean> {
        result ?: return mutableListOf()
        var motherElement: GroupDeviceDetailBean? = null
        // The first checked match ends the loop and sets isZigbeeRCCheck. An unchecked match is
        // recorded but scanning goes on, so if nothing matching is checked, the last match is the
        // one removed.
        for (item in result) {
            if (TextUtils.equals(item.deviceBean.devId, builder.devId)) {
                if (item.isChecked) {
                    isZigbeeRCCheck = true
                    motherElement = item
                    break
                }
                motherElement = item
            }
        }
        motherElement?.let {
            // Only one occurrence is removed, and it is removed from a copy, so the caller's list
            // is unchanged.
            val newList = result.toMutableList()
            newList.remove(it)
            return newList
        }
        return result;
    }
}
