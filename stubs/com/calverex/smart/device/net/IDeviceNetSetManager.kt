// Stand-in for the IoT SDK device module's IDeviceNetSetManager: a device's Wi-Fi networks, its
// backup networks and switching between them (served by the module's DeviceNetSetManager).
package com.calverex.smart.device.net

import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.api.wifibackup.api.bean.BackupWifiBean
import com.calverex.smart.sdk.api.wifibackup.api.bean.BackupWifiListInfo
import com.calverex.smart.sdk.api.wifibackup.api.bean.BackupWifiResultBean
import com.calverex.smart.sdk.api.wifibackup.api.bean.CurrentWifiInfoBean
import com.calverex.smart.sdk.api.wifibackup.api.bean.SwitchWifiResultBean

interface IDeviceNetSetManager {
    fun getDeviceCurrentNetInfo(callback: IThingDataCallback<CurrentWifiInfoBean>)

    fun getDeviceBackupWiFiList(callback: IThingDataCallback<BackupWifiListInfo>)

    fun updateDeviceBackupWiFiList(backupWifiList: List<BackupWifiBean?>?, callback: IThingDataCallback<BackupWifiResultBean>)

    fun isSupportBackupNetwork(): Boolean

    fun onDestroy()

    fun canUpdateDeviceBackupWiFiList(bean: CurrentWifiInfoBean): Boolean

    fun switchToNewWifi(ssid: String?, pwd: String?, callback: IThingDataCallback<SwitchWifiResultBean>)

    fun switchToBackupWifi(hash: String?, callback: IThingDataCallback<SwitchWifiResultBean>)

    fun canSwitchDeviceWiFi(bean: CurrentWifiInfoBean): Boolean
}
