/*
 * Turns each incoming value into a connection attempt and emits either 0 or the connect response
 * downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/** collectConnectedPlayback 的内部 FlowCollector：每收到一个值，若正在连接则发射 0，否则执行 connect 后发射连接结果。 */
class ConnectingCollector(
    private val downstream: FlowCollector<Any>,
    private val viewModel: CameraPlaybackViewModel,
    private val devId: String
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Throws NullPointerException if the service or its P2P handle is null.
        val cameraP2P = viewModel.mAppService!!.cameraP2P!!
        // A connect already in progress is not started again; 0 is emitted instead of a response.
        if (cameraP2P.isConnecting()) {
            downstream.emit(0)
            return
        }
        val resp = suspendCancellableCoroutine<ResponseBean<Any>> { c ->
            cameraP2P.connect(devId, ConnectCallback(viewModel, c))
        }
        downstream.emit(resp)
    }
}
