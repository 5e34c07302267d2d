/*
 * Maps a device id, a group id or a GroupInitBuilder to a group model, picking the GroupType from
 * flags on the device or group bean that ThingGroupCoreKit returns. Each path fills a GroupBuilder
 * with only the fields that type uses and passes that same builder and type to
 * GroupCoreManager.newGroupInstance. All three are returned in a Triple, so callers get the
 * builder and type even when the model itself is null. The id-based methods test their cases in a
 * fixed order and return at the first match, so reordering the checks changes which type a bean
 * gets. A bean that cannot be found yields null.
 */
package com.calverex.smart.group.manager

import android.text.TextUtils
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.GroupType
import com.calverex.group_usecase_api.core.model.IGroupModel
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.group.usecase.GroupCoreManager

/**
 * Creates the group model, its builder and the matching GroupType
 * for a device, an existing group or a remote controller.
 */
object GroupModelFactory {

    /**
     * Builds a mesh remote-controller group: the mesh id comes from the device bean and every
     * other field from the GroupInitBuilder, while the low-power flag picks
     * REMOTE_CONTROL_MESH_WIRE over REMOTE_CONTROL_MESH.
     */
    fun createMeshRCGroupModel(builder: GroupInitBuilder): Triple<IGroupModel?, GroupBuilder, GroupType>? {
        // Returns null when ThingGroupCoreKit has no device bean for builder.devId, since the mesh
        // id cannot be read otherwise.
        val deviceBean = ThingGroupCoreKit.getDeviceBean(builder.devId) ?: return null
        val groupBuilder = GroupBuilder.Builder()
            .setDevId(builder.devId)
            .setCategoryCode(builder.categoryCode)
            .setLocalId(builder.localId)
            .setMeshId(deviceBean.meshId)
            .setVendorId(builder.vendorId)
            .setMeshType(builder.meshType)
            .setPccList(builder.pccs)
            .setCodeList(builder.codes)
            .isSupportLowPowerDevice(builder.isSupportLowPower)
            .build()

        // The type is chosen twice by the same expression so that the instance and the returned
        // GroupType agree; change both together.
        return Triple(
            GroupCoreManager.newGroupInstance(
                if (builder.isSupportLowPower) GroupType.REMOTE_CONTROL_MESH_WIRE else GroupType.REMOTE_CONTROL_MESH,
                groupBuilder
            ),
            groupBuilder,
            if (builder.isSupportLowPower) GroupType.REMOTE_CONTROL_MESH_WIRE else GroupType.REMOTE_CONTROL_MESH
        )
    }

    /**
     * Unlike the mesh variant, no device bean is looked up, so this path never returns null
     * despite the nullable return type.
     */
    fun createZigbeeRCModel(builder: GroupInitBuilder): Triple<IGroupModel?, GroupBuilder, GroupType>? {
        val groupBuilder = GroupBuilder.Builder()
            .setDevId(builder.devId)
            .setLocalId(builder.localId)
            .setCategoryCode(builder.categoryCode)
            .setCodeList(builder.codes)
            .build()

        return Triple(
            GroupCoreManager.newGroupInstance(GroupType.REMOTE_CONTROL_ZIGBEE, groupBuilder),
            groupBuilder, GroupType.REMOTE_CONTROL_ZIGBEE
        )
    }

    /**
     * Checks run in this order: standard groups for BLE-mesh or Wi-Fi products, then SigMesh,
     * BlueMesh, beacon and Thread sub-device, with COMMON as the fallback. Example: a SigMesh
     * device whose product does not support standard groups skips the first block and gets
     * SIGMESH.
     */
    fun createGroupModel(devId: String): Triple<IGroupModel?, GroupBuilder, GroupType>? {
        val deviceBean = ThingGroupCoreKit.getDeviceBean(devId) ?: return null
        val productBean = deviceBean.productBean
        // productId stays null when productBean is null; only the COMMON fallback below uses this
        // value.
        val productId = productBean?.id

        //Standard group logic
        if(productBean != null && productBean.isSupportSGroup) {
            // A standard-group product that is neither BLE mesh nor Wi-Fi falls out of this block
            // and goes on to the checks below.
            if (deviceBean.isBleMesh) {
                val groupBuilder = GroupBuilder.Builder()
                    .setDevId(devId)
                    .setProductId(deviceBean.productId)
                    .setVendorId(deviceBean.category)
                    .setMeshId(deviceBean.meshId)
                    .build()
                return Triple(GroupCoreManager.newGroupInstance(GroupType.STANDARD_SIGMESH, groupBuilder), groupBuilder, GroupType.STANDARD_SIGMESH)
            } else if (deviceBean.isWifiDevice) {
                // The standard Wi-Fi builder carries only the device id.
                val groupBuilder = GroupBuilder.Builder()
                    .setDevId(devId)
                    .build()
                return Triple(GroupCoreManager.newGroupInstance(GroupType.STANDARD_WIFI, groupBuilder), groupBuilder, GroupType.STANDARD_WIFI)
            }
        }
        if (deviceBean.isSigMesh) {
            val groupBuilder = GroupBuilder.Builder()
                .setDevId(devId)
                .setVendorId(deviceBean.category)
                .setMeshId(deviceBean.meshId)
                .build()
            return Triple(GroupCoreManager.newGroupInstance(GroupType.SIGMESH, groupBuilder), groupBuilder, GroupType.SIGMESH)

        }
        if(deviceBean.isBlueMesh) {
            val groupBuilder = GroupBuilder.Builder()
                .setDevId(devId)
                .setVendorId(deviceBean.category)
                .setMeshId(deviceBean.meshId)
                .build()
            return Triple(GroupCoreManager.newGroupInstance(GroupType.MESH, groupBuilder), groupBuilder, GroupType.MESH)

        }
        if(deviceBean.isBeacon) {
            val groupBuilder = GroupBuilder.Builder()
                .setDevId(devId)
                .setProductId(deviceBean.productBean.id)
                .build()
            return Triple(
                GroupCoreManager.newGroupInstance(
                    GroupType.BEACON,
                    groupBuilder
                ), groupBuilder, GroupType.BEACON
            )
        }
        if (deviceBean.isThreadSubDev) {
            val groupBuilder = GroupBuilder.Builder()
                .setDevId(devId)
                .setProductId(deviceBean.productId)
                .build()
            return Triple(GroupCoreManager.newGroupInstance(GroupType.THREAD, groupBuilder), groupBuilder, GroupType.THREAD)
        }
        // Reached when no flag above matched; the builder gets the device id and the possibly null
        // product id.
        val groupBuilder = GroupBuilder.Builder()
            .setDevId(devId)
            .setProductId(productId)
            .build()
        return Triple(GroupCoreManager.newGroupInstance(GroupType.COMMON, groupBuilder), groupBuilder, GroupType.COMMON)

    }

    /**
     * Checks run in this order: groupType 3 (standard or plain SigMesh), groupType 0 with
     * isStandard, groupType 1 with a non-empty mesh id, beacon groups, groupType 6, then COMMON.
     */
    fun createGroupModel(groupId: Long): Triple<IGroupModel?, GroupBuilder, GroupType>? {
        val groupBean = ThingGroupCoreKit.getGroupBean(groupId) ?: return null
        // Because apply is inline, each return here leaves createGroupModel itself, and
        // unqualified names such as productId, category and meshId read from groupBean.
        groupBean.apply {
            if (groupType == 3) {
                // Both branches for groupType 3 fill the builder identically; only the GroupType
                // passed on differs.
                if (isStandard) {
                    val groupBuilder = GroupBuilder.Builder()
                        .setGroupId(groupId)
                        .setProductId(productId)
                        .setVendorId(category)
                        .setMeshId(meshId)
                        .build()
                    return Triple(
                        GroupCoreManager.newGroupInstance(
                            GroupType.STANDARD_SIGMESH,
                            groupBuilder
                        ), groupBuilder, GroupType.STANDARD_SIGMESH
                    )
                }

                // Create a SigMesh type group.
                val groupBuilder = GroupBuilder.Builder()
                    .setGroupId(groupId)
                    .setProductId(productId)
                    .setVendorId(category)
                    .setMeshId(meshId)
                    .build()
                return Triple(
                    GroupCoreManager.newGroupInstance(GroupType.SIGMESH, groupBuilder),
                    groupBuilder, GroupType.SIGMESH
                )
            }

            // A groupType 0 group that is not standard skips this and, since it cannot match the
            // groupType 1 or 6 checks, ends as BEACON or COMMON.
            if (groupType == 0 && isStandard) {
                // Standard WiFi_Group
                val groupBuilder = GroupBuilder.Builder()
                    .setGroupId(groupId)
                    .build()
                return Triple(
                    GroupCoreManager.newGroupInstance(
                        GroupType.STANDARD_WIFI,
                        groupBuilder
                    ), groupBuilder, GroupType.STANDARD_WIFI
                )
            }

            // Mesh group
            if (!TextUtils.isEmpty(groupBean.meshId) && groupBean.groupType == 1) {
                val groupBuilder = GroupBuilder.Builder()
                    .setGroupId(groupId)
                    .setVendorId(category)
                    .setMeshId(meshId)
                    .setProductId(productId)
                    .build()

                // This local groupType shadows groupBean.groupType for the rest of the block. A
                // mesh id known to the SigMesh instance gives SIGMESH; an unknown id, or a null
                // sigMeshInstance, gives MESH.
                val groupType = if (ThingGroupCoreKit.sigMeshInstance?.getSigMeshBean(groupBean.meshId) != null) {
                    GroupType.SIGMESH
                }else {
                    GroupType.MESH
                }
                return Triple(GroupCoreManager.newGroupInstance(groupType, groupBuilder), groupBuilder, groupType)
            }

            if(groupBean.isBeaconGroup) {
                val groupBuilder = GroupBuilder.Builder().setGroupId(groupId).build()
                return Triple(
                    GroupCoreManager.newGroupInstance(
                        GroupType.BEACON,
                        groupBuilder
                    ), groupBuilder, GroupType.BEACON
                )
            }

            // Of the branches after the mesh check, only this THREAD builder sets a product id.
            if (groupBean.groupType == 6) {
                val groupBuilder = GroupBuilder.Builder().setProductId(groupBean.productId).setGroupId(groupId).build()
                return Triple(GroupCoreManager.newGroupInstance(GroupType.THREAD, groupBuilder), groupBuilder, GroupType.THREAD)
            }

            // Fallback for every other group; the builder holds only the group id.
            val groupBuilder = GroupBuilder.Builder().setGroupId(groupId).build()
            return Triple(GroupCoreManager.newGroupInstance(GroupType.COMMON, groupBuilder), groupBuilder, GroupType.COMMON)

        }
    }
}
