/*
 * Receives the server's cached data-point records for one device and rebuilds that device's
 * DPOfflineMgr cache from them.
 */
package com.calverex.smart.camera.ipccamerasdk.dp

import com.alibaba.fastjson.JSONArray
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.camera.utils.chaos.L
import org.json.JSONException

class DevCacheListener(val devId: String?) : Business.ResultListener<JSONArray> {
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: JSONArray?,
        apiName: String?
    ) {
        // A failure only logs; whatever is already cached for the device is kept.
        L.i(
            "DPOfflineMgr",
            "update cache fail: ${bizResponse?.errorCode}:${bizResponse?.errorMsg}"
        )
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: JSONArray?,
        apiName: String?
    ) {
        L.i("DPOfflineMgr", "update cache success")
        // The old entries are dropped before refilling, so values the server now reports as pushed
        // disappear from the cache.
        DPOfflineMgr.mDevMap.remove(devId)

        if (bizResult != null) {
            for (index in bizResult.indices) {
                val obj = bizResult.getJSONObject(index)
                // 未推送成功的dp写入缓存
                if (obj.get("pushStatus") == false) {
                    var rawJsonDataMap: Map<String, Any?>? = null
                    try {
                        // As in updateDevDPCache(devId, dps), the keys arrive as dp ids and are
                        // mapped to dpCode.
                        rawJsonDataMap = DPOfflineMgr.getDPCodeMapFromDps(devId, obj.getString("dps"))
                    } catch (e: JSONException) {
                        L.d("DPOfflineMgr", e.toString())
                    }
                    (if (rawJsonDataMap != null) {
                        // Stores under dp codes through the same path as local publishes, which
                        // again requires offline support.
                        DPOfflineMgr.updateDevDPCache(devId, rawJsonDataMap)
                    } else null)
                }
            }
        }
    }

}
