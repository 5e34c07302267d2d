/*
 * Shares one BLE scan among many callers. Each startScan registers a response, and the single
 * scanCallback fans results out to every registered response. The scan is stopped only when
 * stopScan removes the last response, and it is restarted only when a caller needs it to run
 * longer than the time left.
 */
package unnamed

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.ble.IThingBleOperator
import com.calverex.smart.android.ble.api.BleScanResponse
import com.calverex.smart.android.ble.api.LeScanSetting
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ThingBleScanResponse
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.interior.api.IThingBlePlugin

object BleScanManager {
    private var bleOperatorInstance: IThingBleOperator? = null
    private var scanStartTime = 0L
    private var scanTimeout = 0L
    private val responses = mutableListOf<BleScanResponse>()
    private val scanCallback = object : ThingBleScanResponse() {
        override fun onScanStart() {
            L.d(
                "ThingBlueToothActivatorDeviceCoreKit",
                "onScanStart"
            )
        }

        override fun onResult(bean: ScanDeviceBean) {
            L.d(
                "ThingBlueToothActivatorDeviceCoreKit",
                "scan device onResult: $bean"
            )
            responses.forEach { it.onResult(bean) }
        }

        override fun onScanStop(msg: String) {
            L.d("ThingBlueToothActivatorDeviceCoreKit", "onScanStop: $msg")
            // Only ThingBleScanResponse listeners get the stop message, and all registrations are
            // then dropped.
            responses.forEach { if (it is ThingBleScanResponse) it.onScanStop(msg) }
            responses.clear()
        }
    }

    /**
     * Resolves the operator lazily from the plugin service. If the plugin is absent it returns
     * null and tries again on the next call.
     */
    fun getBleOperator(): IThingBleOperator? {
        if (bleOperatorInstance == null) {
            val plugin =
                PluginManager.service(IThingBlePlugin::class.java)
            bleOperatorInstance = plugin?.thingBleOperator
        }
        return bleOperatorInstance
    }

    fun startScan(setting: LeScanSetting, response: BleScanResponse) {
        responses.add(response)
        // A scan restarts when nothing runs or the new timeout outlasts the remaining time. With
        // timeout 10000 started 4000 ms ago, 6000 remain, so a timeout of 8000 restarts the scan
        // while 5000 just joins it.
        if (scanTimeout == 0L
            || setting.timeout > scanTimeout - (System.currentTimeMillis() - scanStartTime)
        ) {
            scanTimeout = setting.timeout
            scanStartTime = System.currentTimeMillis()
            getBleOperator()?.startLeScan(setting, scanCallback)
        }
    }

    fun stopScan(response: BleScanResponse?) {
        if (responses.isNotEmpty() && response != null) {
            responses.remove(response)
            if (responses.isEmpty()) {
                bleOperatorInstance?.stopLeScan()
                scanStartTime = 0
                scanTimeout = 0
            }
        }
    }
}
