/*
 * Keeps process-wide maps of product info and extra success info, keyed by strings derived from
 * the product id.
 */
package unnamed

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.bean.ProductInfoBean
import com.calverex.smart.activator.core.kit.bean.SuccessDeviceMoreInfoBean

object ProductInfoCache {
    private val productInfos: LinkedHashMap<String, ProductInfoBean> = LinkedHashMap()
    private val moreInfos: LinkedHashMap<String, SuccessDeviceMoreInfoBean> = LinkedHashMap()


    fun getProductInfo(productId: String?): ProductInfoBean? {
        if (TextUtils.isEmpty(productId)) {
            return null
        }
        return productInfos[productId]
    }

    fun putProductInfo(productId: String?, mac: String?, productInfo: ProductInfoBean) {
        var productId = productId
        if (TextUtils.isEmpty(productId)) {
            return
        }
        // Ids that start with "key" are stored under the id plus the mac, e.g. "keyA" with mac
        // "M1" becomes "keyAM1".
        if (productId!!.startsWith("key")) {
            productId = productId + mac
        }
        productInfos[productId] = productInfo
    }

    fun getMoreInfo(pid: String, local: Boolean): SuccessDeviceMoreInfoBean? {
        // The key joins pid and the flag's text, e.g. "p1" with true looks up "p1true".
        return moreInfos[pid + local]
    }
}
