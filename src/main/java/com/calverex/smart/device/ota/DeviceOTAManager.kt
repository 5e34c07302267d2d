/*
 * Implements IDeviceOTAManager by forwarding each call, with its arguments and listener unchanged,
 * to one DeviceOTABusiness created in the init block. The class keeps no state besides that
 * business object, and onDestroy passes the release on to it.
 */
package com.calverex.smart.device.ota

import com.calverex.smart.android.blemesh.bean.BLEUpgradeBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.ota.bean.BatchOtaDevListBean
import com.calverex.smart.device.ota.bean.OTAProgressBean
import com.calverex.smart.device.ota.bean.RssiSupportBean
import com.calverex.smart.device.ota.bean.UpgradeDevListBean
import java.util.ArrayList

class DeviceOTAManager : IDeviceOTAManager {

    /**
     * This field is public and nullable. If a caller sets it to null, every forwarding method
     * skips its request and the listener is never called.
     */
    var business: DeviceOTABusiness? = null

    init {
        business = DeviceOTABusiness()
    }

    /**
     * 查询BLE Mesh 设备升级状态
     */
    override fun getBLEOTAUpgradeInfo(
        deviceId: String, resultListener: Business.ResultListener<ArrayList<BLEUpgradeBean>>
    ) {
        business?.getBLEOTAUpgradeInfo(deviceId, resultListener)
    }

    /**
     * 获取设备是否支持获取 rssi
     */
    override fun queryDeviceRssi(deviceId: String, resultListener: Business.ResultListener<RssiSupportBean>) {
        business?.queryDeviceRssi(deviceId, resultListener)
    }

    /**
     * 网关设备和子设备是否存在唯一升级包
     */
    override fun queryHasTogetherBatchOtaDevList(
        deviceId: String,
        resultListener: Business.ResultListener<BatchOtaDevListBean>
    ) {
        business?.queryHasTogetherBatchOtaDevList(deviceId, resultListener)
    }

    /**
     * 获取升级设备信息
     */
    override fun queryHasUpgradeInfoDeviceList(
        gid: String,
        resultListener: Business.ResultListener<UpgradeDevListBean>
    ) {
        business?.queryHasUpgradeInfoDeviceList(gid, resultListener)
    }

    /**
     * 获取固件升级进度
     */
    override fun queryOTAProgress(
        deviceId: String,
        type: Int,
        resultListener: Business.ResultListener<OTAProgressBean>
    ) {
        business?.queryOTAProgress(deviceId, type, resultListener)
    }

    override fun onDestroy() {
        // Delegates the release to the inherited Business.onDestroy. The field is not cleared, so
        // later calls still reach the same object.
        business?.onDestroy()
    }

}
