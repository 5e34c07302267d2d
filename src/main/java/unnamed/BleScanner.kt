/*
 * Runs a Bluetooth scan with the settings held in mScanBuilder and relays each found device,
 * first-time or repeated, to mScanInnerCallback. startActive hands one listener object to
 * BlueScanOperator, and stopActive passes that same object to clear.
 */
package unnamed

import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi

class BleScanner:BaseScanUsecase()  {
    override fun startActive() {
        // An empty or null type list ends the start with only an error log, so no scan runs.
        if (mScanBuilder.blueToothScanTypeList == null || mScanBuilder.blueToothScanTypeList.isNullOrEmpty()) {
            loge("blueToothScanTypeList is null!!!")
            return;
        }
        // Optional; a non-String value makes this cast throw.
        val deviceType = mScanBuilder.extensions?.get("device_type") as String?
        logi("deviceType = $deviceType");
        BlueScanOperator.scannerFor(scanCallback).startBlueScan(
            mScanBuilder.blueToothScanTypeList,
            mScanBuilder.millisTimeout,
            deviceType, scanCallback
        )
    }


    private  var scanCallback: DiscoverDeviceListener = object : DiscoverDeviceListener {
        override fun deviceFound(deviceBean: ThingDiscoverDeviceData) {
            mScanInnerCallback.onFoundBlueTooth(deviceBean)
        }
        override fun deviceRepeatFound(deviceBean: ThingDiscoverDeviceData) {
            mScanInnerCallback.onFoundBlueToothRepeat(deviceBean)
        }
    }


    override fun stopActive() {
        logd("stop ${BleScanner::class.java.simpleName} scan !!")
        BlueScanOperator.clear(scanCallback)
    }
}
