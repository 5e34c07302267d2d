/*
 * Implements IDeviceMultiControlManager by passing each call straight to one
 * DeviceMultiControlBusiness held in business, with the arguments in the same order. Every forward
 * uses a safe call, so when business is null the call is dropped and this class never calls the
 * listener. onDestroy hands teardown to the business object but leaves the field set, so later
 * calls still reach that object.
 */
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

class DeviceMultiControlManager : IDeviceMultiControlManager {
    /**
     * This field is nullable and mutable so the business object can be replaced or removed. A new
     * instance is created for each manager.
     */
    var business: DeviceMultiControlBusiness? = DeviceMultiControlBusiness()

    override fun disableMultiControlGroup(
        multiControlId: Long,
        gid: Long,
        listener: Business.ResultListener<String>
    ) {
        business?.disableMultiControlGroup(multiControlId, gid, listener)
    }

    override fun enableMultiControlGroup(
        multiControlId: Long,
        gid: Long,
        listener: Business.ResultListener<String>
    ) {
        business?.enableMultiControlGroup(multiControlId, gid, listener)
    }

    override fun getBoundMultiControlGroupInfo(
        deviceId: String,
        sourceDevId: String,
        sourceDpId: String,
        sourceDpType: String,
        gid: Long,
        listener: Business.ResultListener<MenuSwitchDetailBean>
    ) {
        // Argument order matters here, because sourceDevId, sourceDpId and sourceDpType are all
        // Strings. Swapping two of them still compiles but sends the wrong values.
        business?.getBoundMultiControlGroupInfo(deviceId, sourceDevId, sourceDpId, sourceDpType, gid, listener)
    }

    override fun getDeviceDpI18N(
        deviceId: String,
        gid: Long,
        listener: Business.ResultListener<ArrayList<DeviceDpInfoBean>>
    ) {
        business?.getDeviceDpI18N(deviceId, gid, listener)
    }

    override fun getDeviceSupportMultiControlDps(
        deviceId: String,
        listener: Business.ResultListener<ControlDeviceDpBean>
    ) {
        business?.getDeviceSupportMultiControlDps(deviceId, listener)
    }

    override fun getPidListOfSupportBLE1(listener: Business.ResultListener<ArrayList<String>>) {
        business?.getPidListOfSupportBLE1(listener)
    }

    override fun getSupportMultiControlGroupDeviceList(
        gid: Long,
        listener: Business.ResultListener<ArrayList<PanelLinkageDeviceBean>>
    ) {
        business?.getSupportMultiControlGroupDeviceList(gid, listener)
    }

    override fun onDestroy() {
        business?.onDestroy()
    }

    /**
     * Both overloads keep the same name as in the business class. The three-argument form reaches
     * the "2.0" group query, and the four-argument form with dpId reaches the "3.0" one.
     */
    override fun queryMultiControlGroupInfo(
        deviceId: String,
        gid: Long,
        listener: Business.ResultListener<DeviceSyncControlBean>
    ) {
        business?.queryMultiControlGroupInfo(deviceId, gid, listener)
    }

    override fun queryMultiControlGroupInfo(
        deviceId: String,
        dpId: Int,
        gid: Long,
        listener: Business.ResultListener<PanelMultiGroupLinkBean>
    ) {
        business?.queryMultiControlGroupInfo(deviceId, dpId, gid, listener)
    }

    /**
     * gid comes first here, unlike in most methods, to match the business signature it forwards
     * to.
     */
    override fun updateDeviceSyncControlGroup(
        gid: Long,
        deviceIds: String,
        fromMcId: Long,
        toMcId: Long,
        listener: Business.ResultListener<Boolean>
    ) {
        // fromMcId and toMcId are both Long, so the compiler will not catch them if they are
        // swapped.
        business?.updateDeviceSyncControlGroup(gid, deviceIds, fromMcId, toMcId, listener)
    }

    override fun updateMultiControlGroup(
        groupExpr: String,
        gid: Long,
        listener: Business.ResultListener<GroupMultiExprBean>
    ) {
        business?.updateMultiControlGroup(groupExpr, gid, listener)
    }
}
