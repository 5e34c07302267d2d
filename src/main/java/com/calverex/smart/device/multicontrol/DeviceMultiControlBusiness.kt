/*
 * Builds requests for the multi-control group endpoints and passes them to the async helpers
 * inherited from Business. These endpoints find devices and data points that can join a group,
 * read a group's state, save a group expression, move devices between groups, and switch a group
 * on or off. Every method creates a new ApiParams with an endpoint name and version, then adds its
 * post fields. Most methods also set the home id with setGid, and some add a session requirement.
 * Each method ends by calling asyncRequest or asyncArrayList with the class the reply is parsed
 * into. No state is kept between calls.
 */
package com.calverex.smart.device.multicontrol

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.multicontrol.bean.ControlDeviceDpBean
import com.calverex.smart.device.multicontrol.bean.DeviceDpInfoBean
import com.calverex.smart.device.multicontrol.bean.DeviceSyncControlBean
import com.calverex.smart.device.multicontrol.bean.GroupMultiExprBean
import com.calverex.smart.device.multicontrol.bean.MenuSwitchDetailBean
import com.calverex.smart.device.multicontrol.bean.PanelLinkageDeviceBean
import com.calverex.smart.device.multicontrol.bean.PanelMultiGroupLinkBean

import java.util.ArrayList

/**
 * 多联控制业务入口
 *
 * 封装设备多联控制相关接口：开关组状态、组表达式、支持设备查询、多联列表/组管理/分组状态变更等。
 */
class DeviceMultiControlBusiness : Business() {


    /**
     * 查询家庭内联动设备列表
     * @param gid 家庭 Id
     */
    fun getSupportMultiControlGroupDeviceList(
        gid: Long,
        listener: ResultListener<ArrayList<PanelLinkageDeviceBean>>
    ) {
        val urlApiName = "thing.m.linkage.dev.list"
        val apiParams =
            ApiParams(urlApiName, "4.0")
        // The home id is sent twice: once as the post field "gid" and once through setGid.
        // sourceType is fixed, so this list is always requested in the multi-control group
        // context.
        apiParams.putPostData("gid", gid)
        apiParams.putPostData("sourceType", "multiControlGroup")
        apiParams.setGid(gid)
        asyncArrayList(apiParams, PanelLinkageDeviceBean::class.java, listener)
    }

    /**
     * 根据开关dp点 查询菜单-开关详情的数据
     * @param deviceId 设备 id
     * @param sourceDevId 数据源设备 id
     * @param sourceDpId 需要联动的 dp
     * @param sourceDpType 需要联动的 dp 类型
     * @param gid 家庭 Id
     */
    fun getBoundMultiControlGroupInfo(
        deviceId: String,
        sourceDevId: String,
        sourceDpId: String,
        sourceDpType: String,
        gid: Long,
        listener: ResultListener<MenuSwitchDetailBean>
    ) {
        val urlApiName = "thing.m.linkage.device.multi.datapoint"
        val apiParams =
            ApiParams(urlApiName, "2.0")
        // The three source fields name which data point of which device drives the group. Note
        // that sourceDpId is a String here, whereas queryMultiControlGroupInfo takes dpId as an
        // Int.
        apiParams.putPostData("devId", deviceId)
        apiParams.putPostData("sourceDevId", sourceDevId)
        apiParams.putPostData("sourceDpType", sourceDpType)
        apiParams.putPostData("sourceDpId", sourceDpId)
        apiParams.setGid(gid)
        asyncRequest(apiParams, MenuSwitchDetailBean::class.java, listener)
    }

    /**
     * 查询设备内联动支持的dp
     * @param deviceId 设备id
     */
    fun getDeviceSupportMultiControlDps(
        deviceId: String,
        listener: ResultListener<ControlDeviceDpBean>
    ) {
        val urlApiName = "thing.m.linkage.multi.dp.support"
        val apiParams =
            ApiParams(urlApiName, "1.0")
        apiParams.putPostData("devId", deviceId)
        apiParams.setSessionRequire(true)
        // No gid is set, so this query depends only on the device id.
        asyncRequest(apiParams, ControlDeviceDpBean::class.java, listener)
    }

    /**
     * 获取支持ble1协议的产品id列表
     */
    fun getPidListOfSupportBLE1(listener: ResultListener<ArrayList<String>>) {
        // This call takes no input besides the listener. The reply is parsed as a list of plain
        // String product ids.
        val apiParams = ApiParams(
            "thing.m.ble1.pid.list", "1.0"
        )
        apiParams.setSessionRequire(true)
        asyncArrayList(apiParams, String::class.java, listener)
    }

    /**
     * 更新多联控制设备分组
     * @param deviceIds 要修改的设备 devIds，先用英文逗号拼接，再传入.
     */
    fun updateDeviceSyncControlGroup(
        gid: Long, deviceIds: String, fromMcId: Long, toMcId: Long,
        listener: ResultListener<Boolean>
    ) {
        val urlApiName = "thing.m.linkage.mc.group.change"
        val apiParams =
            ApiParams(urlApiName, "1.0")
        // deviceIds is one pre-joined string. fromMcId names the group the devices leave and
        // toMcId the group they join, so swapping the two moves the devices the other way.
        apiParams.putPostData("devIds", deviceIds)
        apiParams.putPostData("fromMcId", fromMcId)
        apiParams.putPostData("toMcId", toMcId)
        apiParams.setGid(gid)
        apiParams.setSessionRequire(true)
        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * 保存多联控制组
     * @param groupExpr 组表达式
     */
    fun updateMultiControlGroup(
        groupExpr: String,
        gid: Long,
        listener: ResultListener<GroupMultiExprBean>
    ) {
        val urlApiName = "thing.m.linkage.multi.control.save"
        val apiParams =
            ApiParams(urlApiName, "1.0")
        // The whole group is sent as a single expression string. The reply is parsed into
        // GroupMultiExprBean rather than a Boolean like the other write calls in this class.
        apiParams.putPostData("groupExpr", groupExpr)
        apiParams.setGid(gid)
        asyncRequest(apiParams, GroupMultiExprBean::class.java, listener)
    }

    /**
     * 获取多联列表
     * @param deviceId 设备id
     */
    fun queryMultiControlGroupInfo(
        deviceId: String,
        dpId: Int,
        gid: Long,
        listener: ResultListener<PanelMultiGroupLinkBean>
    ) {
        // The two overloads share this endpoint name but use different versions. This one sends
        // dpId, uses "3.0" and parses PanelMultiGroupLinkBean; the other omits dpId, uses "2.0"
        // and parses DeviceSyncControlBean. Kotlin chooses the overload by argument list, so
        // passing a dpId selects this one.
        val urlApiName = "thing.m.linkage.multi.control.list"
        val apiParams = ApiParams(urlApiName, "3.0")
        apiParams.putPostData("devId", deviceId)
        apiParams.putPostData("dpId", dpId)
        apiParams.setGid(gid)
        asyncRequest(apiParams, PanelMultiGroupLinkBean::class.java, listener)
    }

    /**
     * 获取组多联
     * @param deviceId 设备id
     */
    fun queryMultiControlGroupInfo(
        deviceId: String,
        gid: Long,
        listener: ResultListener<DeviceSyncControlBean>
    ) {
        val urlApiName = "thing.m.linkage.multi.control.list"
        val apiParams = ApiParams(urlApiName, "2.0")
        apiParams.putPostData("devId", deviceId)
        apiParams.setSessionRequire(true)
        apiParams.setGid(gid)
        asyncRequest(apiParams, DeviceSyncControlBean::class.java, listener)
    }

    /**
     * 关闭多联
     * @param multiControlId 联动规则 id
     * @param gid 家庭 Id
     */
    fun disableMultiControlGroup(
        multiControlId: Long,
        gid: Long,
        listener: ResultListener<String>
    ) {
        val urlApiName = "thing.m.linkage.multi.control.disable"
        val apiParams = ApiParams(urlApiName, "1.0")
        // Enable and disable send the same single field and differ only in endpoint name. Both
        // hand the reply to listener as a String.
        apiParams.putPostData("multiControlId", multiControlId)
        apiParams.setGid(gid)
        asyncRequest(apiParams, String::class.java, listener)
    }

    /**
     * 开启多联
     * @param multiControlId 联动规则 id
     * @param gid 家庭 Id
     */
    fun enableMultiControlGroup(
        multiControlId: Long,
        gid: Long,
        listener: ResultListener<String>
    ) {
        val urlApiName = "thing.m.linkage.multi.control.enable"
        val apiParams =
            ApiParams(urlApiName, "1.0")
        apiParams.putPostData("multiControlId", multiControlId)
        apiParams.setGid(gid)
        asyncRequest(apiParams, String::class.java, listener)
    }

    /**
     * 获取支持多联控制设备的dp i18n
     */
    fun getDeviceDpI18N(
        deviceId: String,
        gid: Long,
        listener: ResultListener<ArrayList<DeviceDpInfoBean>>
    ) {
        val urlApiName = "thing.m.linkage.multi.query.i18n"
        val apiParams = ApiParams(urlApiName, "1.0")
        apiParams.putPostData("devId", deviceId)
        apiParams.setGid(gid)
        apiParams.setSessionRequire(true)
        // The reply is parsed as a list of DeviceDpInfoBean.
        asyncArrayList(apiParams, DeviceDpInfoBean::class.java, listener)
    }
}
