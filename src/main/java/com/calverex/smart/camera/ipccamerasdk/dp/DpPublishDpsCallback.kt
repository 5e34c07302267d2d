/*
 * Wraps a caller's callback for a direct device publish, logging the dps with the outcome and then
 * forwarding the same error or success unchanged.
 */
package com.calverex.smart.camera.ipccamerasdk.dp

import com.calverex.smart.camera.middleware.DpLogHelper
import com.calverex.smart.camera.utils.chaos.L
import com.calverex.smart.sdk.api.IResultCallback

class DpPublishDpsCallback(
    private val dps: String,
    private val callback: IResultCallback?
) : IResultCallback {
    override fun onError(errorCode: String?, errorMessage: String?) {
        L.i(
            DpHelper.TAG,
            dps + " publishDpsToDevice error " + errorCode + " msg " + errorMessage
        )
        callback?.onError(errorCode, errorMessage)
    }

    override fun onSuccess() {
        // The success line is built in a fresh StringBuilder and logged through DpLogHelper under
        // the DpHelper tag.
        DpLogHelper.appendLog(StringBuilder(), dps, " publishDpsToDevice success", DpHelper.TAG)
        callback?.onSuccess()
    }
}
