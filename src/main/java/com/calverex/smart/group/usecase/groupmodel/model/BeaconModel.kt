/*
 * Builds and edits beacon device groups: it lists the home's beacon devices that can join a group,
 * creates the group record, and then adds and removes devices through MeshGroupDeviceListModel. A
 * device is eligible only if it is real, not shared, has the same beacon version as the reference
 * device, and has the same category from ThingGroupCoreKit's device properties. The reference is
 * builder.devId when creating a group and the group's first member when editing one, and
 * mBeaconCategory carries the chosen category from queryDevicesByGroup into queryDevices.
 * createGroup chains straight into saveGroup, so one callback receives either the creation failure
 * or the save progress.
 */
package com.calverex.smart.group.usecase.groupmodel.model

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.bean.MeshGroupFailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.core.result.MeshGroupResult
import com.calverex.group_usecase_api.core.result.ProcessGroupResult
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.sdk.beacon.business.ModuleBusiness
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.group.usecase.callback.IMeshOperateGroupListener
import com.calverex.smart.group.usecase.ext.toGroupDeviceDetail
import com.calverex.smart.group.usecase.ext.toGroupDeviceDetail2
import com.calverex.smart.group.usecase.groupmodel.AbstractGroupModel
import com.calverex.smart.group.usecase.model.MeshGroupDeviceListModel
import com.calverex.smart.group.usecase.utils.statEvent
import com.calverex.smart.home.sdk.builder.GroupCreateBuilder
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean

/**
 *   Description: 信标组
 */
class BeaconModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {

    private val meshGroupDeviceListModel by lazy { MeshGroupDeviceListModel() }

    private var mBeaconCategory: String? = null
    /**
     * Maps every device id in deviceBizPropList to its beacon category, and an empty or null list
     * gives an empty map. A device with a null category maps to an empty string, which the
     * category checks in the queries treat as no match, the same as an id missing from the map.
     */
    private fun getBeaconCategory(): HashMap<String, String> {
        val categoryHashMap = HashMap<String, String>()
        val deviceList = ThingGroupCoreKit.deviceBizPropList
        if (deviceList.isNullOrEmpty()) return categoryHashMap
        for (device in deviceList) {
            categoryHashMap[device.devId] = device.beaconCategory ?: ""
        }
        return categoryHashMap
    }

    /**
     * Returns only DEVICE_IS_BEACON_TWO or DEVICE_IS_BEACON_ONE, so a device whose metadata cannot
     * be read counts as version one.
     */
    private fun getBeaconDeviceType(devId: String): Int {
        return if (isBeacon2(devId)) {
            DEVICE_IS_BEACON_TWO
        } else {
            DEVICE_IS_BEACON_ONE
        }
    }

    // 7: beacon 2.0 group, 4: beacon 1.0 group
    private fun getGroupType(devId: String): Int {
        return if (isBeacon2(devId)) {
            7
        } else {
            4
        }
    }

    /**
     * True only when the device's meta has a beaconData string whose JSON object has beaconVer
     * equal to the string "2". A missing response bean, meta or beaconData returns false. For
     * example, {"beaconVer":"2"} gives true and {"beaconVer":"1"} gives false.
     */
    private fun isBeacon2(devId: String): Boolean {
        val deviceRespBean = ModuleBusiness.getDeviceRespBean(devId) ?: return false
        val meta = deviceRespBean.meta ?: return false
        val beaconData = meta["beaconData"] as String? ?: return false
        val map = JSON.parse(beaconData) as Map<*, *>
        return TextUtils.equals(map["beaconVer"] as String?, "2")
    }

    /**
     * The relationId is passed as the home id; when it is null, no group is created and no
     * callback is made.
     */
    override fun createGroup(callback: IThingDataCallback<IGroupResult>) {
        createGroupCallback = callback
        ThingGroupCoreKit.relationId?.let {
            val productId = builder.productId
            val beaconCategoryHashMap = getBeaconCategory()
            val beaconCategory = beaconCategoryHashMap[builder.devId]
            val groupName = builder.groupName
            ThingGroupCoreKit.createCommonGroup(
                GroupCreateBuilder()
                    .setCategory(beaconCategory)
                    .setHomeId(it)
                    .setProductId(productId)
                    .setName(groupName)
                    .setGroupType(getGroupType(builder.devId)), object : IThingResultCallback<Long> {
                    override fun onError(errorCode: String, errorMessage: String) {
                        builder.statEvent(true)
                        createGroupCallback?.onError(errorCode, errorMessage)
                    }

                    // A null id is stored as -1 before saveGroup runs. saveGroup gets the original
                    // callback, so the progress updates and the final MeshGroupResult go to the
                    // createGroup caller.
                    override fun onSuccess(result: Long?) {
                        builder.groupId = result ?: -1
                        builder.statEvent(true)
                        saveGroup(callback)
                    }
                })
        }
    }

    override fun queryDevices(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback
        //获取家庭下的所有设备
        val deviceBeans = ThingGroupCoreKit.homeDeviceList

        //判断创建的类别，当前按照设备id为依据
        val beaconCategoryHashMap = getBeaconCategory()
        // The category is taken from builder.devId only when none is set yet, so a category that
        // queryDevicesByGroup set for an empty group is kept.
        if (mBeaconCategory.isNullOrEmpty())
            mBeaconCategory = beaconCategoryHashMap[builder.devId]
        var beaconDeviceType = 0

        // Without a device id, the version comes from the group's type. If the group is unknown or
        // its type is neither 4 nor 7, beaconDeviceType stays 0, and because getBeaconDeviceType
        // returns only 1 or 2, the result is an empty list.
        if (!TextUtils.isEmpty(builder.devId)) {
            //根据设备id判断信标类型
            beaconDeviceType = getBeaconDeviceType(builder.devId)
        } else {
            //根据组id判断信标类型
            ThingGroupCoreKit.getGroupBean(builder.groupId)?.run {
                when (groupType) {
                    4 -> {
                        beaconDeviceType = DEVICE_IS_BEACON_ONE
                    }
                    7 -> {
                        beaconDeviceType = DEVICE_IS_BEACON_TWO
                    }
                }
            }
        }
        val validDevices = mutableListOf<DeviceBean>()
        deviceBeans.forEach { device ->
            //过滤得到device不是虚拟设备且bean类型与类别和groupDevice一致
            if (!device.isVirtual && device.isBeacon && beaconDeviceType == getBeaconDeviceType(
                    device.devId
                )
            ) {
                // 0x1000: shared device flag
                val isShare = (device.attribute and 0x1000L) > 0
                // A device also needs a non-empty reference category equal to its own, so with
                // mBeaconCategory null or empty no device is kept.
                if (!isShare && !TextUtils.isEmpty(mBeaconCategory) && TextUtils.equals(
                        mBeaconCategory,
                        beaconCategoryHashMap[device.devId]
                    )
                ) {
                    validDevices.add(device)
                }
            }
        }
        queryDevicesCallback?.onSuccess(validDevices.toGroupDeviceDetail2())
    }

    override fun queryDevicesByGroup(callback: IThingDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesByGroupCallback = callback
        //1.过滤设备，区分信标1.0和信标2.0
        //1.1获取组下面的list
        val groupDevices = ThingGroupCoreKit.getGroupDeviceList(builder.groupId)
        // An empty group falls back to queryDevices with the category stored on the group bean,
        // and queryDevices then reports through the same callback.
        if (groupDevices.isNullOrEmpty()) {
            //组下无设备，相当于创建
            mBeaconCategory = ThingGroupCoreKit.getGroupBean(builder.groupId)?.category
            queryDevices(callback)
            return
        }
        //1.2根据groupDevice获取设备id
        val groupDeviceId = groupDevices[0].devId

        //判断创建的类别，当前按照组内首个设备id为依据
        val beaconCategoryHashMap = getBeaconCategory()
        // The first member's category and beacon version set the filter, so members of another
        // category or version appear in neither the selected nor the unselected list.
        mBeaconCategory = beaconCategoryHashMap[groupDeviceId]

        //1.3根据设备id获取家庭设备list中的device信息
        val devices = ThingGroupCoreKit.homeDeviceList
        val validDevices = mutableListOf<DeviceBean>()

        val beaconDeviceType = getBeaconDeviceType(groupDeviceId)
        devices.forEach { device ->
            //过滤得到device不是虚拟设备且bean类型与类别和groupDevice一致
            if (!device.isVirtual && device.isBeacon && beaconDeviceType == getBeaconDeviceType(device.devId)) {
                // 0x1000: shared device flag
                val isShare = (device.attribute and 0x1000L) > 0
                //过滤掉分享的设备
                if (!isShare && mBeaconCategory != null && !TextUtils.isEmpty(mBeaconCategory) && TextUtils.equals(
                        mBeaconCategory,
                        beaconCategoryHashMap[device.devId]
                    )
                ) {
                    L.d("BeaconModel",
                        "bean--->  nodeid:${device.nodeId}" + "  productId:${device.productId}" + "   devId:${device.devId}")
                    validDevices.add(device)
                }
            }
        }
        //删除已加入组内的设备
        val alreadyDevices = mutableListOf<DeviceBean>()
        // The loop runs over a copy because removing from validDevices while iterating it with
        // forEach can throw ConcurrentModificationException. Matched devices move to
        // alreadyDevices.
        val devicesCopy: MutableList<DeviceBean> = mutableListOf()
        devicesCopy.addAll(validDevices)
        devicesCopy.forEach {
            groupDevices.forEach { bean ->
                if (bean.devId == it.devId) {
                    alreadyDevices.add(it)
                    validDevices.remove(it)
                }
            }
        }
        // Devices already in the group come first, flagged true, followed by the eligible devices
        // not yet in it, flagged false.
        val selected = alreadyDevices.toGroupDeviceDetail(true)
        val unSelected = validDevices.toGroupDeviceDetail(false)

        val list = mutableListOf<GroupDeviceDetailBean>()
        list.addAll(selected)
        list.addAll(unSelected)
        queryDevicesByGroupCallback?.onSuccess(list)
    }

    override fun saveGroup(callback: IThingDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        //初始化
        val thingGroup = ThingGroupCoreKit.newGroupInstance(builder.groupId)
        // The total is the number of devices to add plus those to remove; for example, 3 additions
        // and 2 removals give 5. Each per-device result, failures included, updates process and is
        // reported through onSuccess.
        val totalProcess = builder.addBeans.size + builder.removeBeans.size
        val processGroupResult = ProcessGroupResult(totalProcess)

        meshGroupDeviceListModel.operateDevice(
            thingGroup,
            builder.addBeans,
            builder.removeBeans,
            object : IMeshOperateGroupListener {
                override fun operateSuccess(bean: DeviceBean?, process: Int) {
                    processGroupResult.process = process
                    //创建组成功，失败
                    saveGroupCallback?.onSuccess(processGroupResult)
                }

                override fun operateFail(bean: DeviceBean?, process: Int) {
                    processGroupResult.process = process
                    //创建组成功，失败
                    saveGroupCallback?.onSuccess(processGroupResult)
                }

                // Any non-null failList, even an empty one, records the event with false. The
                // final MeshGroupResult carries the failures and the group id.
                override fun operateFinish(failList: ArrayList<MeshGroupFailBean>?) {
                    if (failList != null) {
                        builder.statEvent(false)
                    } else {
                        builder.statEvent(true)
                    }
                    //创建组完成
                    saveGroupCallback?.onSuccess(MeshGroupResult(failList, builder.groupId))
                }
            })
    }

    /**
     * Beacon version codes returned by getBeaconDeviceType and compared in both queries. The
     * queries start beaconDeviceType at 0, which matches neither code.
     */
    companion object {
        private const val DEVICE_IS_BEACON_ONE = 1

        private const val DEVICE_IS_BEACON_TWO = 2
    }
}
