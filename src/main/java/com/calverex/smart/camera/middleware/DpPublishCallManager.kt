/*
 * Keeps pending data-point publish calls keyed by name. When a publish result arrives, the first
 * entry with that name is removed and its callback completed, so each entry is answered once.
 */
package com.calverex.smart.camera.middleware

internal class DpPublishCallManager {


    val entries = ArrayList<DpPublishCall>()


    fun onPublishFailed(dpName: String?, code: String?, msg: String?) {
        // A null or empty name is ignored here and never reaches an entry.
        if (dpName.isNullOrEmpty()) return
        // Only the first match is removed, so other entries with the same name wait for later
        // results.
        entries.find { dpPublishCall -> dpPublishCall.name == dpName }?.let { callBean ->
            entries.remove(callBean)
            callBean.callback?.onError(code, msg)
            DpLogHelper.appendLog(
                StringBuilder(),
                callBean.name,
                " onPublishDpsFail",
                "DPPublishCallManager"
            )
        }
    }

    fun addCall(call: DpPublishCall) {
        entries.add(call)
    }

    fun onPublishSuccess(dpName: String?) {
        entries.find { dpPublishCall -> dpPublishCall.name == dpName }?.let { callBean ->
            entries.remove(callBean)
            callBean.onSuccess()
        }
    }
}
