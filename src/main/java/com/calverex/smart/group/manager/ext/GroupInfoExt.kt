/*
 * Maps use-case API device detail beans to GroupInfo, one entry per bean, in order.
 */
package com.calverex.smart.group.manager.ext

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.smart.group.manager.bean.GroupInfo

/**
 * GroupDeviceDetailBean -> GroupInfo
 */
fun List<GroupDeviceDetailBean>?.toGroupInfo(): List<GroupInfo> {
    // A null list yields an empty list, not null.
    if (this == null) return arrayListOf()

    return this.map {
        GroupInfo().apply {
            // A null deviceBean leaves devId, iconUrl, devName and nodeId null; the other fields
            // are still copied.
            devId = it.deviceBean?.devId
            iconUrl = it.deviceBean?.iconUrl
            devName = it.deviceBean?.name
            isOnline = it.isOnline
            isChecked = it.isChecked
            productId = it.productId
            belongHomeName = it.belongHomeName
            belongRoomName = it.belongRoomName
            nodeId = it.deviceBean?.nodeId
        }
    }.toList()
}
