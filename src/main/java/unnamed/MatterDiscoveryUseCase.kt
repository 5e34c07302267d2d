/*
 * Runs a Matter discovery session through the core kit's discovery activator and forwards each
 * non-null discovery to the inherited scan callback. startActive begins discovery and stopActive
 * ends it.
 */
package unnamed

import com.calverex.sdk.matter.activator.IDynamicDiscoveryListener
import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.sdk.bean.ThingMatterDiscovery

class MatterDiscoveryUseCase : BaseScanUsecase() {
    /**
     * Fetched once at construction; if it is null, startActive and stopActive do nothing.
     */
    private val matterActivator: IMatterDiscoveryActivator? =
        ThingActivatorDeviceCoreKit.getMatterDiscoverInstance()

    override fun startActive() {
        logi("matter startDiscovery")
        matterActivator?.startDiscovery(object : IDynamicDiscoveryListener {
            override fun onError(errorCode: String?, errorMsg: String?) {
                loge("matter onError : $errorCode , $errorMsg")
                // An error stops discovery from inside the listener and is not passed to the scan
                // callback; only the log records it.
                matterActivator?.stopDiscovery()
            }

            override fun onFound(discovery: ThingMatterDiscovery?) {
                logi("matter onFound + $discovery")
                discovery?.let { mScanInnerCallback.onFoundMatter(discovery) }
            }
        })
    }

    override fun stopActive() {
        matterActivator?.stopDiscovery()
    }
}
