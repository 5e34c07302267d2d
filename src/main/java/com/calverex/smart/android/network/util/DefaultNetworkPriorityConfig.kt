/*
 * Classifies request API names as high or low priority, but only while
 * ThingSmartNetWork.enableNetworkPriority() reports the feature as on. A list passed to
 * setNetworkPriority replaces the built-in default list for its side: once it is set, even to an
 * empty list, only its entries match. While it is null, the default list decides. The high and low
 * sides are checked independently, so configuring one leaves the other on its defaults.
 */
package com.calverex.smart.android.network.util

import androidx.annotation.Keep
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.ThingSmartNetWork
import kotlin.jvm.JvmStatic

@Keep
object DefaultNetworkPriorityConfig {
    private const val TAG = "Business DefaultNetworkPriorityConfig"

    /**
     * These hold the caller's list objects as passed, not copies. Later changes to a mutable list
     * the caller passed in are therefore seen by the next lookup.
     */
    private var sLowPriorityApis: List<String>? = null
    private var sHighPriorityApis: List<String>? = null

    private val DEFAULT_HIGH_PRIORITY_APIs = mutableListOf(
        "smartlife.m.activity.info.get",
        "smartlife.m.api.batch.invoke",
        "smartlife.m.mesh.relation.list",
        "smartlife.m.product.info.get",
        "smartlife.m.device.latest.product.warn.info",
        "smartlife.m.app.version.upgrade",
        "m.life.group.location.list",
        "smartlife.m.location.extend.list",
        "m.life.app.smart.local.device.list",
        "smartlife.m.iconfont.version.get"
    )

    private val DEFAULT_LOW_PRIORITY_APIs = mutableListOf(
        "m.hades.app.real.time.log"
    )

    private fun isDefaultHighPriorityApi(api: String): Boolean {
        return DEFAULT_HIGH_PRIORITY_APIs.contains(api)
    }

    private fun isDefaultLowPriorityApi(api: String): Boolean {
        return DEFAULT_LOW_PRIORITY_APIs.contains(api)
    }

    @JvmStatic
    fun setNetworkPriority(lowPriorityApis: List<String>?, highPriorityApis: List<String>?) {
        sLowPriorityApis = lowPriorityApis
        sHighPriorityApis = highPriorityApis
    }

    @JvmStatic
    fun isHighPriorityApi(api: String): Boolean {
        if (!ThingSmartNetWork.enableNetworkPriority()) {
            // 未开启网络优先级，直接返回
            return false
        }

        if (sHighPriorityApis != null && sHighPriorityApis!!.contains(api)) {
            L.d(TAG, "isHighPriorityApi: $api")
            return true
        }
        // 未走配置，使用默认逻辑
        if (sHighPriorityApis == null) {
            val isDefaultHighPriority = this.isDefaultHighPriorityApi(api)
            if (isDefaultHighPriority) {
                L.i(TAG, "is default HighPriorityApi: $api")
            }
            return isDefaultHighPriority
        }
        return false
    }

    @JvmStatic
    fun isLowPriorityApi(api: String): Boolean {
        if (!ThingSmartNetWork.enableNetworkPriority()) {
            // 未开启网络优先级，直接返回
            return false
        }

        if (sLowPriorityApis != null && sLowPriorityApis!!.contains(api)) {
            L.d(TAG, "isLowPriorityApi: $api")
            return true
        }
        // 未走配置，使用默认逻辑
        if (sLowPriorityApis == null) {
            val isDefaultLowPriority = this.isDefaultLowPriorityApi(api)
            if (isDefaultLowPriority) {
                L.i(TAG, "is default LowPriorityApi: $api")
            }
            return isDefaultLowPriority
        }
        return false
    }
}
