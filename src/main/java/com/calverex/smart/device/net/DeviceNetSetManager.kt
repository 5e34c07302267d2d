/*
 * Wraps the Wi-Fi backup and Wi-Fi switch managers that ThingOSDevice provides for one device ID,
 * which are fetched once at construction. Reads, backup list updates and switches are passed
 * straight through, and their results come back only through the given IThingDataCallback. The two
 * can-checks read bits of a "flags" field from the raw JSON of a CurrentWifiInfoBean, such as one
 * delivered by getDeviceCurrentNetInfo. onDestroy releases both managers.
 */
package com.calverex.smart.device.net

import android.text.TextUtils
import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.calverex.sdk.os.ThingOSDevice
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.api.wifibackup.api.IThingWifiBackup
import com.calverex.smart.sdk.api.wifibackup.api.IThingWifiSwitch
import com.calverex.smart.sdk.api.wifibackup.api.bean.BackupWifiBean
import com.calverex.smart.sdk.api.wifibackup.api.bean.BackupWifiListInfo
import com.calverex.smart.sdk.api.wifibackup.api.bean.BackupWifiResultBean
import com.calverex.smart.sdk.api.wifibackup.api.bean.CurrentWifiInfoBean
import com.calverex.smart.sdk.api.wifibackup.api.bean.SwitchWifiResultBean
import com.calverex.smart.sdk.bean.DeviceBean

@Keep
class DeviceNetSetManager(val deviceId: String) :
    IDeviceNetSetManager {
    /**
     * Either manager is null if ThingOSDevice returns none; every forwarding call uses ?., so in
     * that case the request is skipped and its callback is never invoked.
     */
    private var wifiBackupManager: IThingWifiBackup? = null
    private var wifiSwitchManager: IThingWifiSwitch? = null
    private var deviceBean: DeviceBean? = null

    init {
        wifiBackupManager = ThingOSDevice.getWifiBackupManager(deviceId)
        wifiSwitchManager = ThingOSDevice.getWifiSwitchManager(deviceId)
        deviceBean = ThingOSDevice.getDeviceBean(deviceId)
    }

    override fun getDeviceCurrentNetInfo(callback: IThingDataCallback<CurrentWifiInfoBean>) {
        wifiBackupManager?.getCurrentWifiInfo(callback)
    }

    override fun getDeviceBackupWiFiList(callback: IThingDataCallback<BackupWifiListInfo>) {
        wifiBackupManager?.getBackupWifiList(callback)
    }

    override fun updateDeviceBackupWiFiList(
        backupWifiList: List<BackupWifiBean?>?,
        callback: IThingDataCallback<BackupWifiResultBean>
    ) {
        wifiBackupManager?.setBackupWifiList(backupWifiList, callback)
    }

    override fun isSupportBackupNetwork(): Boolean {
        // The device is looked up again on each call instead of using the cached field, and an
        // unknown device reports no support.
        val deviceBean = ThingOSDevice.getDeviceBean(deviceId)
        if (deviceBean == null) {
            return false
        }
        // bit 0x1000 of the device attribute marks backup network support
        return if (deviceBean.devAttribute and 0x1000 != 0L) {
            // For example, devAttribute 0x1001 masks to 0x1000 and gives true, while 0x0FFF masks
            // to 0 and gives false.
            true
        } else {
            false
        }
    }


    override fun onDestroy() {
        wifiBackupManager?.onDestroy()
        wifiSwitchManager?.onDestroy()
        deviceBean = null
    }


    override fun canUpdateDeviceBackupWiFiList(bean: CurrentWifiInfoBean): Boolean {
        if (TextUtils.isEmpty(bean.originJSONString)) {
            return false
        }
        // A network value of 0 returns true before any parsing, so flags are not consulted in that
        // case.
        if (bean.network == 0) {
            return true
        }
        // Malformed JSON, a non-object root, or a missing or non-Int "flags" value all throw here
        // and end as false. Example: flags 3 gives 3 and 1 = 1, so true; flags 2 gives 0, so
        // false.
        try {
            var parse: Any? =
                JSON.parse(bean.originJSONString)
            // bit 0 of "flags" marks backup list update support
            return (parse as JSONObject)["flags"] as Int and 1 == 1
        } catch (e: Exception) {
            return false
        }
    }

    override fun switchToNewWifi(
        ssid: String?,
        pwd: String?,
        callback: IThingDataCallback<SwitchWifiResultBean>
    ) {
        wifiSwitchManager?.switchToNewWifi(ssid, pwd, callback)
    }

    override fun switchToBackupWifi(
        hash: String?,
        callback: IThingDataCallback<SwitchWifiResultBean>
    ) {
        wifiSwitchManager?.switchToBackupWifi(hash, callback)
    }

    override fun canSwitchDeviceWiFi(bean: CurrentWifiInfoBean): Boolean {
        if (TextUtils.isEmpty(bean.originJSONString)) {
            return false
        }
        if (bean.network == 0) {
            return true
        }
        // Same steps as canUpdateDeviceBackupWiFiList, but one bit higher: flags 2 shifts to 1 and
        // gives true, while flags 1 shifts to 0 and gives false. So flags 2 allows switching but
        // not list updates.
        try {
            var parse: Any? =
                JSON.parse(bean.originJSONString)
            // bit 1 of "flags" marks Wi-Fi switch support
            return (parse as JSONObject)["flags"] as Int shr 1 and 1 == 1
        } catch (e: Exception) {
            return false
        }
    }
}
