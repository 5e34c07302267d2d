/*
 * Implements IDeviceGroupManager by forwarding every call, with its arguments unchanged, to one
 * DeviceGroupBusiness created along with the manager. The manager keeps no state beyond that
 * reference, and results arrive only through the listener or callback each caller supplies.
 */
package com.calverex.smart.device.group

import com.calverex.smart.android.device.bean.GroupDeviceRespBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.device.bean.GroupRespBean
import com.calverex.smart.sdk.bean.GroupDeviceBean

/**
 * 设备群组管理器
 */
class DeviceGroupManager : IDeviceGroupManager {
    /**
     * This property is public and nullable. Once it is null, each forwarded call does nothing and
     * its listener or callback never fires.
     */
    var deviceGroupBusiness: DeviceGroupBusiness? = DeviceGroupBusiness()

    override fun createZigbeeStandardGroup(gId: Long, groupName: String, productId:String, meshId:String, devIds: List<String>, listener: Business.ResultListener<GroupRespBean>) {
        this.deviceGroupBusiness?.createZigbeeStandardGroup(gId, groupName, productId, meshId, devIds, listener)
    }
    override fun getMeshGroupLocalId(meshId:String, type:String, listener: Business.ResultListener<String>) {
        deviceGroupBusiness?.getMeshGroupLocalId(meshId, type, listener)
    }
    override fun onDestroy() {
        // Teardown is delegated, but the reference is not cleared, so later calls still reach the
        // same business object.
        deviceGroupBusiness?.onDestroy()
    }
    override fun queryStandardGroupDeviceList(gid: Long, productId: String, groupId: Long, meshId: String, listener: IThingResultCallback<List<GroupDeviceBean>>) {
        // Unlike the other methods, this one takes an IThingResultCallback, which receives an
        // already converted GroupDeviceBean list rather than raw response beans.
        deviceGroupBusiness?.queryStandardGroupDeviceList(gid, productId, groupId, meshId, listener)
    }

    override fun queryZigbeeOrSigMeshGroupDeviceList(type:Int, gid: Long, devId:String, meshId:String, categoryCode: String, codeList: List<String>, pccList: List<String>, listener: Business.ResultListener<ArrayList<GroupDeviceRespBean>>) {
        deviceGroupBusiness?.queryZigbeeOrSigMeshGroupDeviceList(type, gid, devId, meshId, categoryCode, codeList, pccList, listener)
    }

    override fun updateZigbeeOrSigMeshGroupDeviceList(
        type: Int,
        gid: Long,
        devId: String?,
        devIdList: List<String>,
        categoryCode: String,
        action: Int,
        allUpdate:Boolean,
        listener: Business.ResultListener<Boolean>
    ) {
        // A null devId passes straight through into the request body.
        deviceGroupBusiness?.updateZigbeeOrSigMeshGroupDeviceList(type, gid, devId, devIdList, categoryCode, action, allUpdate, listener)
    }
}
