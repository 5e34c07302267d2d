/*
 * Declares the OTA contract that DeviceOTAManager implements: four upgrade info queries, a
 * progress query, and onDestroy. Each query returns nothing and reports only through a
 * Business.ResultListener.
 */
package com.calverex.smart.device.ota

import androidx.annotation.Keep
import com.calverex.smart.android.blemesh.bean.BLEUpgradeBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.ota.bean.BatchOtaDevListBean
import com.calverex.smart.device.ota.bean.OTAProgressBean
import com.calverex.smart.device.ota.bean.RssiSupportBean
import com.calverex.smart.device.ota.bean.UpgradeDevListBean
import java.util.ArrayList

@Keep
interface IDeviceOTAManager {

    /**
     * 查询BLE Mesh 设备升级状态
     */
    fun getBLEOTAUpgradeInfo(
        deviceId: String, resultListener: Business.ResultListener<ArrayList<BLEUpgradeBean>>
    )

    /**
     * 获取设备是否支持获取 rssi
     */
    fun queryDeviceRssi(deviceId: String, resultListener: Business.ResultListener<RssiSupportBean>)

    /**
     * 网关设备和子设备是否存在唯一升级包
     */
    fun queryHasTogetherBatchOtaDevList(
        deviceId: String, resultListener: Business.ResultListener<BatchOtaDevListBean>
    )

    /**
     * 获取升级设备信息
     */
    fun queryHasUpgradeInfoDeviceList(
        gid: String,
        resultListener: Business.ResultListener<UpgradeDevListBean>
    )

    /**
     * 获取固件升级进度
     */
    fun queryOTAProgress(
        deviceId: String,
        type: Int,
        resultListener: Business.ResultListener<OTAProgressBean>
    )

    /**
     * 释放资源
     */
    fun onDestroy()
}
