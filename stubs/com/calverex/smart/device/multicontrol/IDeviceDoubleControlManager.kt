// Stand-in for the IoT SDK interface IDeviceDoubleControlManager: the members that
// DeviceDoubleControlManager implements.
package com.calverex.smart.device.multicontrol

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.multicontrol.bean.DevLinkBean
import com.calverex.smart.device.multicontrol.bean.LinkInfoBean

import java.util.ArrayList

interface IDeviceDoubleControlManager {
    fun deleteLinkedDevice(deviceIds: String, gid: Long, listener: Business.ResultListener<Boolean>)

    fun linkDevice(
        deviceId: String,
        gid: Long,
        linkBeans: List<DevLinkBean>,
        listener: Business.ResultListener<Boolean>
    )

    fun onDestroy()

    fun queryDpOfLinkedRelation(
        mainDeviceId: String,
        linkedDeviceId: String,
        gid: Long,
        listener: Business.ResultListener<LinkInfoBean>
    )

    fun queryEnableLinkDeviceList(
        deviceId: String,
        gid: Long,
        listener: Business.ResultListener<ArrayList<DevLinkBean>>
    )

    fun queryLinkedDeviceList(
        deviceId: String,
        gid: Long,
        listener: Business.ResultListener<ArrayList<DevLinkBean>>
    )

    fun updateDpOfLinkedRelation(
        mainDeviceId: String,
        linkedDeviceId: String,
        gid: Long,
        dpJson: String,
        listener: Business.ResultListener<Boolean>
    )
}
