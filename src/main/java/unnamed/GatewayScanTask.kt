/*
 * Discovers gateways on the local network through an SDK gateway searcher and reports each one to
 * mScanInnerCallback.onFoundGateway. Each gateway is handled once per gwId: its first sighting
 * triggers a product lookup, and the result fills in its icon and name. startActive creates the
 * searcher and registers the listener. stopActive shuts down the product request helper and
 * unregisters that listener.
 */
package unnamed

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ProductInfoBean
import com.calverex.smart.activator.core.kit.bean.SearchDeviceInfoBean
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.android.hardware.bean.HgwBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.api.IThingGwSearcher

/**
 * Description: 局域网搜索网关设备
 */
class GatewayScanTask : BaseScanUsecase() {

    /**
     * Set only in startActive, so calling stopActive before startActive skips the unregister step.
     */
    private var searcher: IThingGwSearcher? = null

    /**
     * Keyed by gwId and never cleared here, so a gateway stays deduplicated for the whole life of
     * this task.
     */
    private val foundGateways: HashMap<String, HgwBean> = hashMapOf()

    private var productRequester: ProductBusiness = ProductBusiness()

    override fun startActive() {
        searcher = ThingActivatorDeviceCoreKit.getActivatorInstance().newThingGwActivator()
            .newSearcher().apply {
                // Null reports are dropped. For example, reports for gwIds "a", "a" and "b" lead
                // to two product requests, not three.
                registerGwSearchListener { hgwBean ->
                    hgwBean ?: return@registerGwSearchListener
                    if (foundGateways[hgwBean.gwId] == null) {
                        foundGateways[hgwBean.gwId] = hgwBean
                        requestProductInfo(hgwBean)
                    }
                }
            }
    }

    override fun stopActive() {
        logd("stop ${GatewayScanTask::class.java.simpleName} scan !!")
        productRequester?.onDestroy()
        searcher?.unRegisterGwSearchListener()
    }

    /**
     * Both the success and failure paths end in handleSearchBean. A failed lookup still reports
     * the gateway, but without an icon or name.
     */
    private fun requestProductInfo(hgwBean: HgwBean) {
        val searchBean = SearchDeviceInfoBean()
        searchBean.hgwBean = hgwBean
        productRequester.requestProductInfo(
            hgwBean.productKey,
            hgwBean.gwId,
            null,
            false,
            object : Business.ResultListener<ProductInfoBean> {
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: ProductInfoBean?, apiName: String?) {
                    handleSearchBean(searchBean)
                }

                override fun onSuccess(result: BusinessResponse?, bizResult: ProductInfoBean?, apiName: String?) {
                    // Icon and name are copied only when the response carries a product bean;
                    // otherwise they are left unset.
                    if (bizResult != null) {
                        searchBean.icon = bizResult!!.icon
                        searchBean.name = bizResult!!.name
                    }
                    handleSearchBean(searchBean)
                }
            })
    }

    /**
     * Only beans that carry a gateway are forwarded. One without a gateway is logged and dropped.
     */
    private fun handleSearchBean(searchBean: SearchDeviceInfoBean) {
        if (searchBean.hgwBean == null) {
            loge(
                msg = "onResponse : hgwBean is Null !!!",
                specialTag = GatewayScanTask::class.java.simpleName
            )
            return
        }
        mScanInnerCallback.onFoundGateway(searchBean)
    }

}
