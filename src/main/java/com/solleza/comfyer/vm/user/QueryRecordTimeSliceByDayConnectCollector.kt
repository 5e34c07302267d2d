/*
 * Turns each upstream value into a connection step for devId; only the value's arrival matters,
 * not its content. The camera P2P callback is bridged into the coroutine with
 * suspendCancellableCoroutine, so emit suspends until onSuccess or onFailure fires and then passes
 * a ResponseBean downstream.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class QueryRecordTimeSliceByDayConnectCollector(
    val collector: FlowCollector<Any?>,
    val model: MsgCenterListViewModel,
    val devId: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // While a connection is in progress it emits the Int 0 rather than a ResponseBean, so
        // downstream must handle both types.
        if (model.mAppService?.cameraP2P!!.isConnecting()) {
            collector.emit(0)
            return
        }
        // Not connected yet: open the P2P connection and pass its result on
        val response = suspendCancellableCoroutine<ResponseBean<*>> { continuation ->
            model.mAppService?.cameraP2P!!
                .connect(devId, object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, payload: String?) {
                        // The last field joins the ids with a space, so session 3 and request 7
                        // give "3 7"; a null payload becomes an empty string.
                        continuation.resume(
                            ResponseBean(
                                payload ?: "",
                                Flags.connect,
                                HwP2PManager.ConnectSuccess,
                                "$sessionId $requestId"
                            )
                        )
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        // Failure uses the ServerError code and appends errCode, so the same ids
                        // with error 12 give "3 7 12".
                        continuation.resume(
                            ResponseBean(
                                "连接设备失败",
                                Flags.connect,
                                ServerError,
                                "$sessionId $requestId $errCode"
                            )
                        )
                    }
                })
        }

        collector.emit(response)
    }
}
