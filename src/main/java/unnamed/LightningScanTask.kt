/*
 * Runs a lightning-device search using the ids and timeout from `mScanBuilder`. Each non-null hit
 * goes to `onLightningFound`, which creates the request object on first use and asks for product
 * info. The hit is reported on both success and failure, so a failed lookup still surfaces the
 * device, just without icon or name. `stopActive` destroys the request object, if one was created,
 * and stops the search.
 */
package unnamed

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ProductInfoBean
import com.calverex.smart.activator.core.kit.bean.SearchDeviceInfoBean
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.api.IThingLightningActivator
import com.calverex.smart.home.sdk.bean.LightningSearchBean

/**
 * Scan task for lightning devices: search hits are enriched with product icon and name, then
 * reported through mScanInnerCallback.
 */
class LightningScanTask : BaseScanUsecase() {
    /**
     * Created once in `init`, so start and stop always talk to the same activator.
     */
    private val activator: IThingLightningActivator
    /**
     * Null until the first hit arrives, so stopping before any hit skips `onDestroy`.
     */
    private var repo: ActivatorNetworkRequest? = null

    init {
        this.activator = ThingActivatorDeviceCoreKit.getActivatorInstance().newLightningActivator()
    }

    override fun startActive() {
        val devIdList = mScanBuilder.lightningIdList

        // A missing or empty id list is logged and no search starts.
        if (devIdList == null || devIdList.isEmpty()) {
            loge("mScanBuilder devIdList is Null or Empty!!!", LightningScanTask::class.java.simpleName)
            return
        }

        // search timeout in seconds, taken from the builder's milliseconds
        var millisTimeout: Long = 120

        // Builder values above 1000 are divided by 1000. For example, 30000 gives 30, while 1000
        // or less keeps the default of 120.
        if (mScanBuilder.millisTimeout > 1000) {
            millisTimeout = mScanBuilder.millisTimeout / 1000
        }

        activator.startSearch(
            mScanBuilder.lightningIdList, millisTimeout, millisTimeout
        ) { bean: LightningSearchBean? ->
            if (bean != null) {
                onLightningFound(bean)
            }
        }
    }

    override fun stopActive() {
        logd("stop ${LightningScanTask::class.java.simpleName} scan !!")
        repo?.onDestroy()
        activator.stopSearch()
    }

    private fun onLightningFound(bean: LightningSearchBean) {
        // Wraps the raw hit so icon and name can be added before it is reported.
        val lightningSearchBean = SearchDeviceInfoBean()
        lightningSearchBean.lightningSearchBean = bean

        if (repo == null) {
            repo = ActivatorNetworkRequest()
        }

        repo?.getProductInfo(
            bean.pid,
            bean.uuid,
            bean.mac,
            listener = object : Business.ResultListener<ProductInfoBean> {
                override fun onFailure(
                    bizResponse: BusinessResponse,
                    result: ProductInfoBean?,
                    apiName: String?
                ) {
                    // A failed lookup still reports the device, just without icon or name.
                    mScanInnerCallback.onFoundLightning(lightningSearchBean)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse,
                    result: ProductInfoBean?,
                    apiName: String?
                ) {
                    // A successful response with a null body also reports the device without icon
                    // or name.
                    if (result != null) {
                        lightningSearchBean.icon = result.icon
                        lightningSearchBean.name = result.name
                    }

                    mScanInnerCallback.onFoundLightning(lightningSearchBean)
                }
            })
    }
}
