/*
 * Wraps `ActivatorNetworkRequest` calls used during device activation. The binding requests turn a
 * JSON response into a bare `devId`, while the product property, product info and more-info
 * lookups add caching. Property lists are cached in this instance's `pidPropCache`, and product
 * info and more-info go through `ProductInfoCache`. `requestingKeys` keeps a second product-info
 * request for the same key from starting while one is already in flight. Cache hits call
 * `onSuccess` synchronously with a new empty `BusinessResponse` and the API name of the request
 * they replace.
 */
package unnamed

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.bean.PidPropBean
import com.calverex.smart.activator.core.kit.bean.ProductInfoBean
import com.calverex.smart.activator.core.kit.bean.SuccessDeviceMoreInfoBean
import com.calverex.smart.activator.core.kit.network.ActivatorNetworkApiVersionManager
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import org.json.JSONObject

class ProductBusiness : Business() {
    private val requester = ActivatorNetworkRequest()

    // 某个uuid是否正在请求中
    private val requestingKeys: MutableList<String> = ArrayList()

    /**
     * Keyed by pid, with entries added on every successful non-null fetch and none ever removed.
     * It lives as long as this instance.
     */
    private val pidPropCache: MutableMap<String, ArrayList<PidPropBean>> = LinkedHashMap()
    /**
     * Binds by token through `virtualBind` and hands the listener only the `devId` field. An empty
     * body, invalid JSON or a missing field leads to `onFailure` carrying the raw result.
     */
    fun requestDevIdByToken(
        relationId: Long,
        productId: String?,
        token: String?,
        listener: ResultListener<String>?,
    ) {
        requester.virtualBind(relationId, productId, token, object : ResultListener<String> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                listener?.onFailure(bizResponse, bizResult, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                if (TextUtils.isEmpty(bizResult)) {
                    listener?.onFailure(bizResponse, bizResult, apiName)
                    return
                }
                try {
                    // `getString` throws when the field is absent. So `{"devId":"abc"}` yields
                    // "abc", while `{}` ends in the catch and is reported as a failure.
                    val devId = JSONObject(bizResult).getString("devId")
                    listener?.onSuccess(bizResponse, devId, apiName)
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onFailure(bizResponse, bizResult, apiName)
                }
            }
        })
    }

    /**
     * The caller's listener goes straight to `bindNb`, so this response is not parsed into a
     * `devId` here. The local time zone offset is sent with the request.
     */
    fun requestDevIdWithUuid(
        uuid: String?,
        relationId: Long,
        listener: ResultListener<String>?,
    ) {
        requester.bindNb(
            uuid, TimeZoneHelper.offset(),
            relationId, listener
        )
    }

    /**
     * Group binding, using the same empty-check and `devId` extraction as the token bind.
     */
    fun requestDevIdWithGroupType(
        relationId: Long,
        uuid: String?,
        groupType: String?,
        listener: ResultListener<String>?,
    ) {
        requester.bindDeviceGroup(relationId, uuid, groupType, object : ResultListener<String> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                listener?.onFailure(bizResponse, bizResult, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                if (TextUtils.isEmpty(bizResult)) {
                    listener?.onFailure(bizResponse, bizResult, apiName)
                    return
                }
                try {
                    val devId = JSONObject(bizResult).getString("devId")
                    listener?.onSuccess(bizResponse, devId, apiName)
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onFailure(bizResponse, bizResult, apiName)
                }
            }
        })
    }

    /**
     * Binds by `devId` through `gprsBind`, sending the time zone offset. The response gets the
     * same `devId` extraction.
     */
    fun requestDevIdWithDevId(
        relationId: Long,
        uuid: String?,
        devId: String?,
        listener: ResultListener<String>?,
    ) {
        requester.gprsBind(
            relationId, uuid, TimeZoneHelper.offset(),
            devId, object : ResultListener<String> {
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                    listener?.onFailure(bizResponse, bizResult, apiName)
                }

                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                    if (TextUtils.isEmpty(bizResult)) {
                        listener?.onFailure(bizResponse, bizResult, apiName)
                        return
                    }
                    try {
                        val devId = JSONObject(bizResult).getString("devId")
                        listener?.onSuccess(bizResponse, devId, apiName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener?.onFailure(bizResponse, bizResult, apiName)
                    }
                }
            })
    }

    fun requestPidProps(
        pid: String,
        listener: ResultListener<ArrayList<PidPropBean>>,
    ) {
        // On a cache hit the listener is answered synchronously, with the API name of the batch
        // property request, and no network call is made.
        if (pidPropCache.containsKey(pid)) {
            listener.onSuccess(
                BusinessResponse(),
                pidPropCache[pid], ActivatorNetworkApiVersionManager.productPropBatchGet.first
            )
            return
        }

        requester.getProductPropBatch(pid, object : ResultListener<ArrayList<PidPropBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: java.util.ArrayList<PidPropBean>?, apiName: String?) {
                listener.onFailure(bizResponse, bizResult, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: java.util.ArrayList<PidPropBean>?, apiName: String?) {
                // A null list is not cached, so the next call for that pid goes back to the
                // network.
                if (bizResult != null) {
                    pidPropCache[pid] = bizResult
                }
                listener.onSuccess(bizResponse, bizResult, apiName)
            }
        })
    }

    /**
     * The outcome of `resetDevice` is discarded; callers get no success or failure signal.
     */
    fun requestTokens(tokenList: List<String>?, devIdList: List<String>?) {
        requester.resetDevice(tokenList, devIdList, object : ResultListener<String> {
            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {

            }

            override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {

            }
        })
    }

    fun requestProductInfo(
        productId: String?,
        groupType: String?,
        devId: String?,
        useCache: Boolean = true,
        listener: ResultListener<ProductInfoBean>,
    ) {
        // This in-flight key joins the three parts as text, with null written as "null". For
        // example, "p1", null and "d1" give "p1nulld1".
        val key = "$productId$groupType$devId"
        var uniqueId: String? = productId
        if (!productId.isNullOrEmpty()) {
            productId.run {
                // ids starting with "key" are cached together with the devId
                if (startsWith("key")) {
                    // For example, product id "keyAB" with `devId` "d1" is looked up as "keyABd1".
                    uniqueId += devId
                }
                // The cache is consulted only for a non-empty `productId` and only when `useCache`
                // is true. Otherwise the request goes to the network.
                if (useCache && getCachedProductInfo(uniqueId!!, listener)) {
                    return
                }
            }

        }
        // A call that matches an in-flight key returns without any callback to its own listener.
        if (requestingKeys.contains(key)) {
            logi(" uuid = $uniqueId ,is requesting");
            return
        }
        requestingKeys.add(key)
        requester.getProductInfo(productId, groupType, devId, object : ResultListener<ProductInfoBean> {
            override fun onSuccess(bizResponse: BusinessResponse?, result: ProductInfoBean?, apiName: String?) {
                // The key is cleared before the listener is notified, so a listener that requests
                // again is not treated as a duplicate.
                requestingKeys.remove(key)
                if (result != null) {
                    // Stored by product id with `groupType` and `devId` joined as the second
                    // argument, before the caller is answered.
                    ProductInfoCache.putProductInfo(productId, "$groupType$devId", result)
                    listener.onSuccess(bizResponse, result, apiName);
                }

            }

            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ProductInfoBean?, apiName: String?) {
                requestingKeys.remove(key)
                listener.onFailure(bizResponse, bizResult, apiName)
            }

        })

    }

    fun requestSuccessDeviceMoreInfo(productId: String, moreConfigFlag: Boolean, listener: ResultListener<SuccessDeviceMoreInfoBean>) {
        // The cache is checked first. On a miss the caller's listener is handed to the network
        // request directly, so this method does not cache that result.
        if (getCachedDeviceMoreInfo(productId, moreConfigFlag, listener)) return
        requester.getSuccessDeviceMoreInfo(productId, moreConfigFlag,listener)

    }

    /**
     * Returns true only when `ProductInfoCache` holds an entry and the listener has already been
     * answered under the guide-tip API name.
     */
    private fun getCachedProductInfo(uniqueId: String, listener: ResultListener<ProductInfoBean>): Boolean {
        ProductInfoCache.getProductInfo(uniqueId)?.let {
            listener.onSuccess(
                BusinessResponse(),
                it,
                ActivatorNetworkApiVersionManager.guideTipByPidRequestPair.first
            );
            return true
        }
        return false
    }

    fun queryDeviceByUuid(relationId: Long, uuid: String, listener: ResultListener<String>) {
        // Pass-through check for whether a QR-scanned single BLE device is already bound,
        // delegated with the caller's listener.
        requester.checkQRCodeSingleBleDeviceRepeat(relationId, uuid, listener)
    }

    private fun getCachedDeviceMoreInfo(productId: String, moreConfigFlag: Boolean, listener: ResultListener<SuccessDeviceMoreInfoBean>): Boolean {
        // Same cache-first pattern keyed by product id and flag. It returns false when nothing is
        // cached, so the caller falls through to the network.
        return ProductInfoCache.getMoreInfo(productId, moreConfigFlag)?.let {

            listener.onSuccess(
                BusinessResponse(),
                it,
                ActivatorNetworkApiVersionManager.successDeviceMoreInfo.first
            );
            true
        } ?: false
    }

}
