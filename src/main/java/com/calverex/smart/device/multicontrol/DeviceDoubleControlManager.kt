/*
 * Implements IDeviceDoubleControlManager by forwarding every call, with the same arguments, to one
 * DeviceDoubleControlBusiness held in business. Each forward uses a safe call, so while business
 * is null the methods do nothing and this class never invokes the listener. onDestroy forwards to
 * the business object's teardown but does not clear the field.
 */
package com.calverex.smart.device.multicontrol

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.multicontrol.bean.DevLinkBean
import com.calverex.smart.device.multicontrol.bean.LinkInfoBean

import java.util.ArrayList

class DeviceDoubleControlManager : IDeviceDoubleControlManager {
    /**
     * This field is mutable and nullable so callers can swap or drop the business object. It
     * starts as a new instance for each manager.
     */
    var business: DeviceDoubleControlBusiness? = DeviceDoubleControlBusiness()

    override fun deleteLinkedDevice(
        deviceIds: String,
        gid: Long,
        listener: Business.ResultListener<Boolean>
    ) {
        business?.deleteLinkedDevice(deviceIds, gid, listener)
    }

    override fun linkDevice(
        deviceId: String,
        gid: Long,
        linkBeans: List<DevLinkBean>,
        listener: Business.ResultListener<Boolean>
    ) {
        business?.linkDevice(deviceId, gid, linkBeans, listener)
    }

    override fun onDestroy() {
        business?.onDestroy()
    }

    override fun queryDpOfLinkedRelation(
        mainDeviceId: String,
        linkedDeviceId: String,
        gid: Long,
        listener: Business.ResultListener<LinkInfoBean>
    ) {
        business?.queryDpOfLinkedRelation(mainDeviceId, linkedDeviceId, gid, listener)
    }

    override fun queryEnableLinkDeviceList(
        deviceId: String,
        gid: Long,
        listener: Business.ResultListener<ArrayList<DevLinkBean>>
    ) {
        business?.queryEnableLinkDeviceList(deviceId, gid, listener)
    }

    /**
     * The interface method name differs from the business method it calls,
     * queryLinkedDeviceInfoList. That method reads the devices that are already linked, not the
     * candidates returned by queryEnableLinkDeviceList.
     */
    override fun queryLinkedDeviceList(
        deviceId: String,
        gid: Long,
        listener: Business.ResultListener<ArrayList<DevLinkBean>>
    ) {
        business?.queryLinkedDeviceInfoList(deviceId, gid, listener)
    }

    override fun updateDpOfLinkedRelation(
        mainDeviceId: String,
        linkedDeviceId: String,
        gid: Long,
        dpJson: String,
        listener: Business.ResultListener<Boolean>
    ) {
        business?.updateDpOfLinkedRelation(
            mainDeviceId,
            linkedDeviceId,
            gid,
            dpJson,
            listener
        )
    }
}
