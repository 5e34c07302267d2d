/*
 * Describes one scanned device. It has a fixed uniqueId, mutable display fields, lists of scan
 * types and activation modes, and optional matter discovery data. Both matter accessors read
 * through matterInfoExtra, so they yield null whenever it is unset.
 */
package com.calverex.smart.activator.core.kit.bean

import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.sdk.bean.ThingMatterDiscovery
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum
import java.io.Serializable

class ThingActivatorScanDeviceBean(
    val uniqueId: String = "",
    var name: String? = "",
    var icon: String? = "",
    var scanDeviceTypeList: List<ThingActivatorScanType> = arrayListOf(),
    var supprotActivatorTypeList: List<ThingDeviceActiveModeEnum> = arrayListOf(),
    var pid: String? = "",
    var isSupport5G: Boolean = false,
    var isIpcDevice: Boolean = false,
    var matterInfoExtra: ThingMatterDiscovery? = null,
) : Serializable {

    /**
     * Recomputed on each read from matterInfoExtra rather than stored, so it follows later changes
     * to that field.
     */
    val matterDeviceType: MatterDeviceTypeEnum?
        get() = matterInfoExtra?.deviceType

    /**
     * Yields null when matterInfoExtra is null, otherwise that object's isThingMatter value.
     */
    fun isThingMatter() = matterInfoExtra?.isThingMatter

    override fun toString(): String {
        return "ThingActivatorScanDeviceBean(uniqueId='$uniqueId', name=$name, icon=$icon, scanDeviceTypeList=$scanDeviceTypeList, supprotActivatorTypeList=$supprotActivatorTypeList, pid=$pid, isSupport5G=$isSupport5G, isIpcDevice = $isIpcDevice, matterInfoExtra=$matterInfoExtra)"
    }
}
