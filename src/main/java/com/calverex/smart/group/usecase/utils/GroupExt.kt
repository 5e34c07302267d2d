/*
 * Extension helpers on GroupBuilder: one maps the builder's device to a numeric group-type code,
 * the other gathers tracking values. Both look the device up through
 * ThingGroupCoreKit.getDeviceBean(devId).
 */
package com.calverex.smart.group.usecase.utils

import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit

internal fun GroupBuilder.getType(): Int {
    val category =
        ThingGroupCoreKit.getDeviceBean(devId) ?: return 0
    // Flags are tested in this order, so a device that is both a Zigbee sub-device and SigMesh
    // gets 2. An unknown device, or one with none of these flags, gets 0.
    if(category.isZigBeeSubDev || category.is433SubDev){
        return 2
    }
    if(category.isSigMesh){
        return 3
    }
    if(category.isBlueMesh){
        return 1
    }
    if(category.isBeacon) {
        return 4
    }
    if(category.isThreadSubDev) {
        return 6
    }
    return 0
}

internal fun GroupBuilder.statEvent(isSuccess: Boolean) {
    val values = hashMapOf<String, Any>(
        "devId" to devId,
        "groupId" to groupId,
        "pid" to productId
    )

    ThingGroupCoreKit.getDeviceBean(devId)?.let {
        values["category"] = it.category
        values["categoryCode"] = it.categoryCode
    }
    values["result"] = if (isSuccess) 1 else 0

    // A positive groupId takes standard and groupType from the existing group. Otherwise both are
    // derived from the device, with getType supplying the code.
    if (groupId > 0) {
        values["standard"] = ThingGroupCoreKit.getGroupBean(groupId)?.isStandard ?: false
        values["groupType"] = ThingGroupCoreKit.getGroupBean(groupId)?.groupType ?: 0
    } else {
        val detailBean = ThingGroupCoreKit.getDeviceBean(devId)
        values["standard"] = detailBean?.productBean?.isSupportSGroup ?: false
        values["groupType"] = getType()
    }
}
