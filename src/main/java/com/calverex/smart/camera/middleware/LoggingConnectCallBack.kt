/*
 * Wraps an optional delegate for connection results. Each success or failure is passed to the
 * delegate first and then logged with the module, the action and the device id.
 */
package com.calverex.smart.camera.middleware

import com.calverex.smart.camera.base.log.ThingCameraL
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack

internal class LoggingConnectCallBack(
    private val operationDelegate: OperationDelegateCallBack?,
    private val module: String,
    private val action: String,
    private val devId: String
) : AbsConnectCallBack() {

    private val tag = "ThingSmartCameraP2P"

    /**
     * Interception follows the delegate only when the delegate is itself an AbsConnectCallBack.
     * Otherwise the result is false.
     */
    override fun isIntercept(): Boolean {
        operationDelegate?.let {
            if (it is AbsConnectCallBack) {
                return it.isIntercept
            }
        }
        return false
    }

    override fun onFailure(sessionId: Int, requestId: Int, errorId: Int) {
        operationDelegate?.onFailure(sessionId, requestId, errorId)
        /**
         * record sessionId of the failed call
         */
        ThingCameraL.i(
            tag, module, action,
            errorId.toString(), "devId_$devId", "sessionId_$sessionId"
        )
    }

    override fun onSuccess(sessionId: Int, requestId: Int, reqData: String?) {
        operationDelegate?.onSuccess(sessionId, requestId, reqData)

        // Success is logged with the code "0" and, unlike a failure, carries no session id.
        ThingCameraL.i(
            tag, module, action,
            "0", "devId_$devId"
        )
    }

}
