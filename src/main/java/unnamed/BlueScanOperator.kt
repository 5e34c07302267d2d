/*
 * Keeps one BlueScanManager per DiscoverDeviceListener in a concurrent map, creating it on first
 * request and stopping and dropping it when that listener is cleared.
 */
package unnamed

import com.calverex.smart.android.common.utils.L
import java.util.concurrent.ConcurrentHashMap

object BlueScanOperator {
    private val scanners = ConcurrentHashMap<DiscoverDeviceListener, BlueScanManager>()

    /**
     * Returns true only when a scanner was registered for this listener, whose scan is stopped
     * after removal; otherwise it returns false.
     */
    fun clear(deviceFoundCallback: DiscoverDeviceListener): Boolean {

        return if (null != scanners[deviceFoundCallback]) {
            val scanner = scanners.remove(deviceFoundCallback)
            scanner!!.stopBlueScan()
            L.d("BlueScanOperator", "clear success : $scanners")
            true
        } else {
            L.d("BlueScanOperator", "clear failure !")
            false
        }

    }


    fun scannerFor(deviceFoundCallback: DiscoverDeviceListener): BlueScanManager {
        if (null == scanners[deviceFoundCallback]) {

            scanners[deviceFoundCallback] = BlueScanManager.newInstance()

            L.d("BlueScanOperator", "new one : $scanners")
        }

        return scanners[deviceFoundCallback]!!
    }
}
