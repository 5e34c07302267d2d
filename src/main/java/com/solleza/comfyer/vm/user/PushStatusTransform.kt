/*
 * Routes the numeric upstream through a PushStatusForwarder, so each number becomes one push
 * status request whose response reaches the given downstream.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 推送状态流转换
 */
internal class PushStatusTransform(
    private val upstream: Flow<Number>,
    private val model: AppMsgNotificationViewModel,
) {
    suspend fun collectTo(downstream: FlowCollector<ResponseBean<String>>) {
        val forwarder = PushStatusForwarder(downstream, model = model)
        // Suspends until upstream completes, and errors from it or the forwarder propagate to the
        // caller.
        upstream.collect(forwarder)
    }
}
