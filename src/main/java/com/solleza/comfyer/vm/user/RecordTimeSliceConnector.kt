/*
 * Turns each upstream value into a camera P2P connection step and emits the outcome downstream.
 * The incoming value itself is ignored and only triggers the step. If a connection is already in
 * progress it emits 0 without starting another.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * @description:    查询时间片段连接设备
 */
class RecordTimeSliceConnector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: MessageCenterViewModel,
    private val devID: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (viewModel.mAppService!!.cameraP2P!!.isConnecting) {
            // 设备正在连接中，直接发出0
            collector.emit(0)
        } else {
            // Suspends until RecordTimeSliceConnectCallback resumes con. Cancelling the collecting
            // coroutine ends this wait.
            val result = suspendCancellableCoroutine { con ->
                viewModel.mAppService!!.cameraP2P!!.connect(
                    devID,
                    RecordTimeSliceConnectCallback(viewModel, con)
                )
            }
            collector.emit(result)
        }
    }
}
