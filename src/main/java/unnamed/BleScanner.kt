package unnamed

import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi

/**
 * BLE scanner. Found devices and repeat sightings are forwarded to the scan listener through a
 * single callback.
 */
class BleScanner:BaseDeviceScanner()  {
    override fun startScan() {
        // Without BLE scan types nothing is scanned and no callback fires.
        if (scanConfig().blueToothScanTypeList == null || scanConfig().blueToothScanTypeList.isNullOrEmpty()) {
            "blueToothScanTypeList is null!!!".loge()
            return;
        }
        // Optional device type filter, taken from the extensions under "device_type".
        val deviceType = scanConfig().extensions?.get("device_type") as String?
        "deviceType = $deviceType".logi();
        BleScanManager.obtainScanner(scanCallback)?.d(
            scanConfig().blueToothScanTypeList,
            scanConfig().millisTimeout,
            deviceType, scanCallback
        )
    }


    /**
     * The same callback object is passed when obtaining the scanner and when stopping it, so
     * stopScan can find the matching scan.
     */
    private  var scanCallback: BleDeviceFoundListener = object : BleDeviceFoundListener {
        override fun deviceFound(deviceBean: ThingDiscoverDeviceData) {
            scanListener().onFoundBlueTooth(deviceBean)
        }
        override fun deviceRepeatFound(deviceBean: ThingDiscoverDeviceData) {
            scanListener().onFoundBlueToothRepeat(deviceBean)
        }
    }


    override fun stopScan() {
        "stop ${BleScanner::class.java.simpleName} scan !!".logd()
        BleScanManager.stopScan(scanCallback)
    }
}
