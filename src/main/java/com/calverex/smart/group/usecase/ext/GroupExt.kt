/*
 * Converts device lists from responses, group device beans or plain device beans into group device
 * beans or detail beans. A null list becomes an empty one, and items are mapped one by one in
 * order. The detail converters also fill in the home and room names from ThingGroupCoreKit. The
 * converters differ mainly in how they work out the online flag and in whether the checked flag is
 * copied, taken from a parameter or left at its default.
 */
package com.calverex.smart.group.usecase.ext

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.android.device.bean.GroupDeviceRespBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupDeviceBean

internal fun List<GroupDeviceRespBean>?.toGroupDeviceBeanList(): List<GroupDeviceBean> {
    // The device bean is looked up by devId, and the online flag copies only the device's own
    // flag, with no gateway check.
    return this?.map { bean ->
        GroupDeviceBean().apply {
            deviceBean = ThingGroupCoreKit.getDeviceBean(bean.devId)
            isChecked = bean.isChecked
            productId = bean.productId
            isOnline = bean.isDevOnline
        }
    }.orEmpty()
}

internal fun List<GroupDeviceBean>?.toGroupDeviceDetail(): List<GroupDeviceDetailBean> {
    return this?.map { bean ->
        GroupDeviceDetailBean().apply {
            isChecked = bean.isChecked
            deviceBean = bean.deviceBean
            productId = bean.productId
            // Online is true if either the group bean's flag or its device bean's flag is true:
            // false and true give true, and a null device bean leaves the group bean's flag to
            // decide alone.
            isOnline = if (bean.isOnline || bean.deviceBean?.isOnline == true) true else false
            belongHomeName = ThingGroupCoreKit.homeName
            // The room name is set only when a device bean exists; otherwise it keeps its default.
            bean.deviceBean?.let { belongRoomName = ThingGroupCoreKit.getRoomName(it.devId) }
        }
    }.orEmpty()
}

/**
 * isChecked is never set here, so it keeps the default of GroupDeviceDetailBean.
 */
internal fun List<DeviceBean>?.toGroupDeviceDetail2(): List<GroupDeviceDetailBean> {
    return this?.map { bean ->
        GroupDeviceDetailBean().apply {
            deviceBean = bean
            productId = bean.productId
            isOnline = bean.isOnline
            belongHomeName = ThingGroupCoreKit.homeName
            belongRoomName = ThingGroupCoreKit.getRoomName(bean.devId)
        }
    }.orEmpty()
}

internal fun List<GroupDeviceRespBean>?.toMeshGroupDeviceDetail(): List<GroupDeviceDetailBean> {
    return this?.map { bean ->
        GroupDeviceDetailBean().apply {
            isChecked = bean.isChecked
            deviceBean = ThingGroupCoreKit.getDeviceBean(bean.devId)
            productId = bean.productId
            // Uses the same either-flag rule as toGroupDeviceDetail, applied to the device bean
            // that was looked up.
            isOnline = if (deviceBean?.isOnline == true || bean.isDevOnline) true else false
            belongHomeName = ThingGroupCoreKit.homeName
            belongRoomName = ThingGroupCoreKit.getRoomName(bean.devId)
        }
    }.orEmpty()
}

internal fun List<GroupDeviceRespBean>?.toZigbeeGroupDeviceDetail(): List<GroupDeviceDetailBean> {
    return this?.map { bean ->
        GroupDeviceDetailBean().apply {
            isChecked = bean.isChecked
            deviceBean = ThingGroupCoreKit.getDeviceBean(bean.devId)
            productId = bean.productId
            // The gateway must be online as well: isGwOnline false with isDevOnline true gives
            // false.
            isOnline = if (bean.isGwOnline) bean.isDevOnline else false
            belongHomeName = ThingGroupCoreKit.homeName
            belongRoomName = ThingGroupCoreKit.getRoomName(bean.devId)
        }
    }.orEmpty()
}

internal fun List<DeviceBean>?.toGroupDeviceDetail(isCheck: Boolean): List<GroupDeviceDetailBean> {
    return this?.map { bean ->
        GroupDeviceDetailBean().apply {
            // Every item gets the same checked value, taken from the parameter.
            isChecked = isCheck
            deviceBean = bean
            productId = bean.productId
            isOnline = bean.isOnline
            belongHomeName = ThingGroupCoreKit.homeName
            belongRoomName = ThingGroupCoreKit.getRoomName(bean.devId)
        }
    }.orEmpty()
}
