/*
 * Runs one multi-type device scan at a time for a scan key. startScan stops any earlier scan,
 * creates one scanner per requested type, gives them a single new ScanDeviceDispatcher, and posts
 * a timeout on the main looper. When the timeout fires, it calls scanFinish and asks
 * ThingActivatorScanDeviceManager to stop the key. stop halts every scanner, cancels the timeout
 * and clears the dispatcher. state decides whether stopScanType may act.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanKey
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.scan.ThingActivatorScanDeviceManager
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi

/**
 * <h1>设备扫描管理类</h1>
 */
class ScanDeviceManager {
    private val tag = "ScanDeviceManager"

    /**
     * 当前的扫描是否运行中
     */
    @Volatile
    private var state = ScanState.READY

    /**
     * 具体的类型的扫描器
     */
    private val scanners = LinkedHashMap<ThingActivatorScanType, BaseScanUsecase>()

    /**
     * 当前的扫描key
     */
    private lateinit var mScanKey: ThingActivatorScanKey

    /**
     * 当前扫描的结果分发器
     */
    private var scanSession: ScanDeviceDispatcher? = null

    /**
     * 停止扫描的定时器
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs on the main thread after millisTimeout; startScan sets mScanKey before posting this, so
     * it never reads an uninitialized key.
     */
    private val stopRunnable = Runnable {
        logd(" -----  stopScan by countDownHandler !", tag)
        mScanKey.scanCallback.scanFinish()
        ThingActivatorScanDeviceManager.stopScan(mScanKey)
    }

    /**
     * 开启搜索
     */
    fun startScan(scanKey: ThingActivatorScanKey) {
        // Stopping first cancels the previous timeout and scanners, so a restart never leaves the
        // old runnable armed.
        stop()
        this.mScanKey = scanKey
        logi("startScan --- scanKey = $scanKey", tag)
        state = ScanState.RUNNING
        // Entries from the previous scan are dropped; a type listed twice still yields one scanner
        // because the map is keyed by type.
        scanners.clear()
        createScanners(this.mScanKey.scanBuilder.scanTypeList)
        // All scanners of this scan share this one dispatcher for their results.
        scanSession = ScanDeviceDispatcher(this.mScanKey, this.mScanKey.scanCallback)
        for (scanner in scanners.values) {
            scanner.startScan(this.mScanKey.scanBuilder, scanSession!!)
        }
        // For example, a millisTimeout of 60000 ends the scan one minute after it starts, unless
        // stop runs first.
        handler.postDelayed(stopRunnable, this.mScanKey.scanBuilder.millisTimeout)
    }

    private val isRunning: Boolean
        get() = state === ScanState.RUNNING

    /**
     * 停止正在搜索的设备
     */
    fun stop() {
        // Only RUNNING moves to STOP, so a manager that was never started stays READY; the
        // scanners are stopped in either case.
        if (isRunning) {
            state = ScanState.STOP
        }
        // The map is not cleared here; the next startScan clears and rebuilds it.
        for (scanner in scanners.values) {
            scanner.stopActive()
        }
        handler.removeCallbacks(stopRunnable)
        scanSession?.clear()
    }

    /**
     * 单独停止某个类型的搜索
     */
    fun stopScanType(type: ThingActivatorScanType) {
        // Scanning is RUNNING only after startScan, so this check also keeps mScanKey from being
        // read before it is set.
        if (!isRunning) {
            logi("this scanManager isnot in scanning")
            return
        }
        // A type that was not requested is logged, but the removal below still runs and finds
        // nothing.
        if (!mScanKey.scanBuilder.scanTypeList.contains(type)) {
            loge("current scanmanager isnot support this type")
        }
        // Removing the scanner means a later stop will not stop it a second time.
        val scanner = scanners.remove(type)
        scanner?.stopActive()
    }

    private fun createScanners(typeList: List<ThingActivatorScanType>) {
        for (type in typeList)
            // Types with no case here get no scanner and are skipped without a log.
            when (type) {
                ThingActivatorScanType.EZ -> {
                    scanners[ThingActivatorScanType.EZ] = EzScanner()
                }
                ThingActivatorScanType.BLUETOOTH -> {
                    scanners[ThingActivatorScanType.BLUETOOTH] = BleScanner()
                }
                ThingActivatorScanType.FREE_PWD -> {
                    scanners[ThingActivatorScanType.FREE_PWD] = FreePwdActivator()
                }
                ThingActivatorScanType.GW_ROUTER -> {
                    scanners[ThingActivatorScanType.GW_ROUTER] = GwRouterActiveUsecase()
                }
                ThingActivatorScanType.SUB -> {
                    scanners[ThingActivatorScanType.SUB] = SubScanBuilder()
                }
                ThingActivatorScanType.LOCAL_GATEWAY -> {
                    scanners[ThingActivatorScanType.LOCAL_GATEWAY] = GatewayScanTask()
                }
                ThingActivatorScanType.MATTER -> {
                    scanners[ThingActivatorScanType.MATTER] = MatterDiscoveryUseCase()
                }
                ThingActivatorScanType.LIGHTNING -> {
                    scanners[ThingActivatorScanType.LIGHTNING] = LightningScanTask()
                }
                else -> {}
            }
    }

    /**
     * startScan sets RUNNING and stop sets STOP; only RUNNING lets stopScanType act.
     */
    enum class ScanState {
        READY,
        RUNNING,
        STOP
    }
}
