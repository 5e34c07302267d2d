/*
 * Adapts MeshModel to SIG mesh by supplying SIG mesh group and device instances from
 * ThingGroupCoreKit and a SigMeshGroupDeviceListModel. filterDevice admits a device only when its
 * hex category matches the vendor id on the bits of a fixed mask.
 */
package com.calverex.smart.group.usecase.groupmodel.model

import android.text.TextUtils
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.smart.android.blemesh.api.IThingBlueMeshGroup
import com.calverex.smart.group.usecase.model.MeshGroupDeviceListModel
import com.calverex.smart.group.usecase.model.SigMeshGroupDeviceListModel
import com.calverex.smart.sdk.bean.DeviceBean

class SigMeshModel(builder: GroupBuilder) : MeshModel(builder) {

    /**
     * Returns false when the category or vendor id is null or empty, or when either is not valid
     * hex, because toInt(16) throws and the exception is caught and printed.
     */
    private fun canAddToGroup(
        deviceBean: DeviceBean,
        vendorId: String,
    ): Boolean {
        try {
            if (TextUtils.isEmpty(deviceBean.category) || TextUtils.isEmpty(vendorId)) return false
            val vendorId1 = vendorId.toInt(16)
            val deviceCategory = deviceBean.category.toInt(16)
            // Category and vendor id must match on the masked hex bits
            val mask = 0xff10
            // Example: category "1234" and vendor "12b5" give 0x1234 and 0xff10 = 0x1210, and
            // 0x12b5 and 0xff10 = 0x1210, so they match. Bits outside the mask are ignored.
            return (deviceCategory and mask) == (vendorId1 and mask)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun filterDevice(bean: DeviceBean, vendorId: String): Boolean {
        return canAddToGroup(bean, vendorId)
    }

    override fun getMeshGroupInstance(groupId: Long): IThingBlueMeshGroup? {
        return ThingGroupCoreKit.newSigMeshGroupInstance(groupId)
    }

    override fun getMeshDevice(meshId: String): IThingBlueMeshDevice? {
        return ThingGroupCoreKit.newSigMeshDeviceInstance(meshId)
    }

    override fun getMeshGroupDeviceListModel(): MeshGroupDeviceListModel {
        return SigMeshGroupDeviceListModel()
    }
}
