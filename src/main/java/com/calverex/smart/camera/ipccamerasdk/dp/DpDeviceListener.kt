/*
 * Receives device callbacks and routes them through the shared state in DpHelper. For the helper's
 * own device, a data-point report is parsed from JSON and each id is mapped to a code. That code
 * settles the first pending publish call and the first pending query with the same code, and is
 * then announced to every change listener. Removal, online, network and info events go straight to
 * the listeners.
 */
package com.calverex.smart.camera.ipccamerasdk.dp

import com.calverex.smart.camera.middleware.DpLogHelper
import com.calverex.smart.camera.utils.chaos.JsonUtil
import com.calverex.smart.camera.utils.chaos.L
import com.calverex.smart.sdk.api.IDevListener
import org.json.JSONException

class DpDeviceListener (private val dpHelper: DpHelper) : IDevListener {
    override fun onDpUpdate(devId: String?, dps: String?) {
        // The check uses !=, so a null devId passes only when mDevId is also null.
        if (dpHelper.mDevId != devId) return

        // The map stays empty when parsing throws JSONException, so a malformed payload produces
        // no callbacks at all.
        var dpMap = mapOf<String, Any>()
        try {
            dpMap = JsonUtil.toMap(dps)
        } catch (e: JSONException) {
            L.d("DpHelper", "$e")
        }

        dpMap.forEach {
            // This is null when the id has no known code. The publish and query steps are then
            // skipped, but listeners are still called with null.
            val dpCode: String? = dpHelper.getDPCodeById(it.key)

            // a reported dp completes the pending publish call for the same code
            val publishCallManager = dpHelper.mDPPublishCallManager
            if (!dpCode.isNullOrEmpty()) {
                // Only the first matching entry is settled per reported dp. A duplicate with the
                // same name waits for a later report.
                val publishCall = publishCallManager.entries.firstOrNull { call -> call.name == dpCode }
                if (publishCall != null) {
                    publishCallManager.entries.remove(publishCall)
                    publishCall.onSuccess()
                }
            }

            // and answers the pending query for it, unless that query already timed out
            val queryManager = dpHelper.mDpQueryManager
            if (!dpCode.isNullOrEmpty()) {
                val query = queryManager.items.firstOrNull { task -> task.tag == dpCode }
                if (query != null) {
                    queryManager.items.remove(query)
                    if (!query.finished) {
                        query.successHandler?.invoke(query.tag, it.value)
                        DpLogHelper.appendLog(StringBuilder(), query.tag, " onQueryDpSuccess", "DpQueryManager")
                    } else {
                        DpLogHelper.appendLog(StringBuilder(), query.tag, " onQueryDpSuccess time out", "DpQueryManager")
                    }
                    // The timer is cancelled and the flag cleared in both branches, so the task
                    // leaves the manager with no live timer.
                    query.timerThread?.cancel()
                    query.timerThread = null
                    query.finished = false
                }
            }

            for (listener in dpHelper.mOnDeviceChangedListeners) {
                listener.onDeviceDpUpdate(dpCode)
            }
        }
    }

    override fun onRemoved(devId: String?) {
        for (listener in dpHelper.mOnDeviceChangedListeners) {
            listener.onDeviceRemoved()
        }
    }

    override fun onStatusChanged(devId: String?, online: Boolean) {
        for (listener in dpHelper.mOnDeviceChangedListeners) {
            listener.onDeviceStatusChanged(online)
        }
    }

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
        for (listener in dpHelper.mOnDeviceChangedListeners) {
            listener.onDeviceNetworkStatusChanged(status)
        }
    }

    override fun onDevInfoUpdate(devId: String?) {
        for (listener in dpHelper.mOnDeviceChangedListeners) {
            listener.onDeviceInfoUpdate()
        }
    }
}
