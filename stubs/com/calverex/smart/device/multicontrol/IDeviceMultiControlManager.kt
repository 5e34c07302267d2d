// Stand-in for the IoT SDK interface IDeviceMultiControlManager: the members that
// DeviceMultiControlManager implements.
package com.calverex.smart.device.multicontrol

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.multicontrol.bean.ControlDeviceDpBean
import com.calverex.smart.device.multicontrol.bean.DeviceDpInfoBean
import com.calverex.smart.device.multicontrol.bean.DeviceSyncControlBean
import com.calverex.smart.device.multicontrol.bean.GroupMultiExprBean
import com.calverex.smart.device.multicontrol.bean.MenuSwitchDetailBean
import com.calverex.smart.device.multicontrol.bean.PanelLinkageDeviceBean
import com.calverex.smart.device.multicontrol.bean.PanelMultiGroupLinkBean

import java.util.ArrayList

interface IDeviceMultiControlManager {
    fun disableMultiControlGroup(
        multiControlId: Long,
        gid: Long,
        listener: Business.ResultListener<String>
    )

    fun enableMultiControlGroup(
        multiControlId: Long,
        gid: Long,
        listener: Business.ResultListener<String>
    )

    fun getBoundMultiControlGroupInfo(
        deviceId: String,
        sourceDevId: String,
        sourceDpId: String,
        sourceDpType: String,
        gid: Long,
        listener: Business.ResultListener<MenuSwitchDetailBean>
    )

    fun getDeviceDpI18N(
        deviceId: String,
        gid: Long,
        listener: Business.ResultListener<ArrayList<DeviceDpInfoBean>>
    )

    fun getDeviceSupportMultiControlDps(
        deviceId: String,
        listener: Business.ResultListener<ControlDeviceDpBean>
    )

    fun getPidListOfSupportBLE1(listener: Business.ResultListener<ArrayList<String>>)

    fun getSupportMultiControlGroupDeviceList(
        gid: Long,
        listener: Business.ResultListener<ArrayList<PanelLinkageDeviceBean>>
    )

    fun onDestroy()

    fun queryMultiControlGroupInfo(
        deviceId: String,
        gid: Long,
        listener: Business.ResultListener<DeviceSyncControlBean>
    )

    fun queryMultiControlGroupInfo(
        deviceId: String,
        dpId: Int,
        gid: Long,
        listener: Business.ResultListener<PanelMultiGroupLinkBean>
    )

    fun updateDeviceSyncControlGroup(
        gid: Long,
        deviceIds: String,
        fromMcId: Long,
        toMcId: Long,
        listener: Business.ResultListener<Boolean>
    )

    fun updateMultiControlGroup(
        groupExpr: String,
        gid: Long,
        listener: Business.ResultListener<GroupMultiExprBean>
    )
}
