/*
 * Downstream receives either the Int 0, when a connect is already under way, or the ResponseBean
 * from a new connect, so it must handle both types.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Connects the camera unless a connection is already in progress,
 * then passes the connect result downstream.
 */
internal class QueryRecordTimeSliceByDayTransformCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val model: CameraPlaybackViewModel,
    private val devId: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException unless upstream emits an Int.
        value as Int
        if (model.mAppService!!.cameraP2P!!.isConnecting) {
            collector.emit(0)
        } else {
            // Suspends until the connect callback resumes; its failure path throws here, so
            // nothing is emitted.
            val data = suspendCancellableCoroutine<ResponseBean<Any>> {
                model.mAppService!!.cameraP2P!!.connect(
                    devId,
                    QueryRecordTimeSliceByDayConnectCallback(model, it)
                )
            }
            collector.emit(data)
        }
    }
}
