/*
 * Issues firmware upgrade queries: BLE mesh upgrade info, RSSI support, gateway and sub-device
 * combined packages, the list of devices with upgrades, and upgrade progress. Each method builds
 * one ApiParams from an API name, a version and post fields. It sends the params through the
 * inherited Business helpers, so results reach the listener asynchronously.
 */
package com.calverex.smart.device.ota

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.blemesh.bean.BLEUpgradeBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.ota.bean.BatchOtaDevListBean
import com.calverex.smart.device.ota.bean.OTAProgressBean
import com.calverex.smart.device.ota.bean.RssiSupportBean
import com.calverex.smart.device.ota.bean.UpgradeDevListBean
import java.util.ArrayList

class DeviceOTABusiness : Business() {

    /**
     * 查询BLE Mesh 设备升级状态
     */
    fun getBLEOTAUpgradeInfo(
        deviceId: String,
        resultListener: ResultListener<ArrayList<BLEUpgradeBean>>
    ) {
        val apiParams = ApiParams("thing.m.device.upgrade.info", "1.2")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("devId", deviceId)
        // asyncArrayList is used because the reply is a list of BLEUpgradeBean; the other four
        // methods use asyncRequest for a single bean.
        asyncArrayList(apiParams, BLEUpgradeBean::class.java, resultListener)
    }

    /**
     * 获取设备是否支持获取 rssi
     */
    fun queryDeviceRssi(
        deviceId: String, resultListener: ResultListener<RssiSupportBean>
    ) {
        val apiParams = ApiParams("thing.m.device.upgrade.rssi.info.query", "1.1")
        apiParams.putPostData("devId", deviceId)
        apiParams.setSessionRequire(true)
        asyncRequest(apiParams, RssiSupportBean::class.java, resultListener)
    }

    /**
     * 网关设备和子设备是否存在唯一升级包
     */
    fun queryHasTogetherBatchOtaDevList(
        deviceId: String,
        resultListener: ResultListener<BatchOtaDevListBean>
    ) {
        val apiParams = ApiParams("m.thing.firmware.upgrade.info.get", "2.0")
        apiParams.putPostData("devId", deviceId)
        apiParams.setSessionRequire(true)
        asyncRequest(apiParams, BatchOtaDevListBean::class.java, resultListener)
    }

    /**
     * 获取升级设备信息
     */
    fun queryHasUpgradeInfoDeviceList(
        gid: String,
        resultListener: ResultListener<UpgradeDevListBean>
    ) {
        val apiParams = ApiParams("m.life.device.upgrade.list", "1.1")
        // This is the only request keyed by gid rather than devId.
        apiParams.putPostData("gid", gid)
        apiParams.setSessionRequire(true)
        asyncRequest(apiParams, UpgradeDevListBean::class.java, resultListener)
    }

    /**
     * 获取固件升级进度
     */
    fun queryOTAProgress(
        deviceId: String,
        type: Int,
        resultListener: ResultListener<OTAProgressBean>
    ) {
        val apiParams = ApiParams("thing.m.device.upgrade.process.info", "1.1")
        apiParams.putPostData("devId", deviceId)
        apiParams.putPostData("type", type)
        // Unlike the other four requests in this class, this one does not call setSessionRequire.
        // The caller's type is passed through unchanged.
        asyncRequest(apiParams, OTAProgressBean::class.java, resultListener)
    }
}
