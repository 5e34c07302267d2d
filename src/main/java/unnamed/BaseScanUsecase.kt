/*
 * Stores the scan builder and inner callback, then calls startActive. Subclasses may read
 * mScanBuilder and mScanInnerCallback only after startScan, because reading a lateinit field
 * before it is set throws.
 */
package unnamed

import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.utils.logd

abstract class BaseScanUsecase {
    protected lateinit var mScanBuilder: ThingActivatorScanBuilder
    protected lateinit var mScanInnerCallback: ScanResultListener

    fun startScan(
        scanBuilder: ThingActivatorScanBuilder,
        scanInnerCallback: ScanResultListener
    ) {
        logd("startScan$scanBuilder", javaClass.simpleName)
        this.mScanInnerCallback = scanInnerCallback
        this.mScanBuilder = scanBuilder
        startActive()
    }

    abstract fun startActive()

    abstract fun stopActive()

}
