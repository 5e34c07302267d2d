/*
 * Keeps an in-memory data-point cache for each device, keyed by dp code, and only for devices
 * whose schema contains the offline_show_set code. syncDPValueFromServer asks DPBusiness for the
 * server cache, and DevCacheListener then rebuilds mDevMap from the records the server has not
 * pushed. updateDevDPCache adds values from a locally published dps string. Incoming JSON keyed by
 * dp id is translated to dp codes through the DeviceLookup schema.
 */
package com.calverex.smart.camera.ipccamerasdk.dp

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.camera.ipccamerasdk.business.DPBusiness
import com.calverex.smart.camera.middleware.DeviceLookup
import com.calverex.smart.camera.utils.chaos.JsonUtil
import com.calverex.smart.camera.utils.chaos.L
import org.json.JSONException

@SuppressLint("all")
@Keep
object DPOfflineMgr {
    const val TAG: String = "DPOfflineMgr"
    const val DP_OFFLINE_SHOW_SET = "offline_show_set"

    // devID, <dpCode, value>
    internal val mDevMap = mutableMapOf<String, MutableMap<String, Any?>>()

    fun syncDPValueFromServer(devId: String?) {
        if (devId.isNullOrEmpty()) return
        if (!isSupportDPOffline(devId)) return

        DPBusiness().getDeviceCache(devId, DevCacheListener(devId))
    }

    /**
     * 更新多个dp值，dps是相对dpId的，需转换成dpCode
     */
    fun updateDevDPCache(devId: String?, dps: String?) {
        L.i(TAG, "update cache from publish")
        if (devId.isNullOrEmpty() || dps.isNullOrEmpty()) {
            return
        }
        if (!isSupportDPOffline(devId)) return

        // Stops here when no key in dps matches a schema id, since getDPCodeMapFromDps then
        // returns null.
        val dpMap = getDPCodeMapFromDps(devId, dps) ?: return
        updateDevDPCache(devId, dpMap)
    }

    internal fun updateDevDPCache(devId: String?, dpMap: Map<String, Any?>?) {
        if (dpMap == null) return

        for (entry in dpMap) {
            L.i(TAG, "update cache $entry")
            // Each lookup repeats the support check, so for an unsupported device every entry is
            // dropped.
            val dpValueMap = getDevDPCacheMap(devId)

            dpValueMap?.put(entry.key, entry.value)
        }
    }

    /**
     * 获取dp code作key的map
     */
    internal fun getDPCodeMapFromDps(devId: String?, dps: String?): Map<String, Any?>? {
        if (dps.isNullOrEmpty()) return null

        var rawJsonDataMap: Map<String?, Any?>? = null

        try {
            // A parse failure is logged and leaves the map null, which ends as a null result
            // below.
            rawJsonDataMap = JsonUtil.toMap(dps)
        } catch (e: JSONException) {
            L.d(TAG, e.toString())
        }
        val dpIdCodeMap = mutableMapOf<String, Any?>()
        rawJsonDataMap?.forEach {
            // Example: dps {"101":true} with a schema entry whose id is "101" and code "switch"
            // yields {"switch": true}; ids with no schema entry are dropped.
            getSchemaBean(devId, it.key)?.code?.let { code ->
                dpIdCodeMap[code] = it.value
            }
        }

        return dpIdCodeMap.takeIf { it.isNotEmpty() }
    }

    fun getCurrentCacheValue(devId: String?, dpCode: String?): Any? {
        if (devId.isNullOrEmpty() || dpCode.isNullOrEmpty()) return null

        val dpValueMap = getDevDPCacheMap(devId)

        return dpValueMap?.get(dpCode)
    }

    fun isNotDPSynchronized(devId: String?, dpCode: String?): Boolean {
        if (devId.isNullOrEmpty() || dpCode.isNullOrEmpty()) return false
        val dpValueMap = getDevDPCacheMap(devId)

        // True when the cache holds a non-null value for the code, which DevCacheListener stores
        // only for records whose push has not succeeded.
        return dpValueMap?.get(dpCode) != null
    }

    fun isSupportDPOffline(devId: String?): Boolean {
        val deviceBean = DeviceLookup.getDevice(devId) ?: return false
        deviceBean.schemaMap?.forEach {
            if (it.value.code == DP_OFFLINE_SHOW_SET) {
                return true
            }
        }

        return false
    }

    private fun getDevDPCacheMap(devId: String?): MutableMap<String, Any?>? {
        if (devId.isNullOrEmpty()) return null
        if (!isSupportDPOffline(devId)) return null

        // Creates and keeps an empty map on first access, so even a read registers the device in
        // mDevMap.
        return mDevMap.getOrPut(devId) { mutableMapOf() }
    }

    private fun getSchemaBean(devId: String?, dpId: String?): SchemaBean? {
        return DeviceLookup.getDevice(devId)?.schemaMap?.values?.firstOrNull { it.id == dpId }
    }
}
