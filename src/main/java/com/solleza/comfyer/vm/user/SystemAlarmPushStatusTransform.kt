/*
 * Each invocation collects the upstream through a fresh SystemAlarmPushStatusTransformCollector,
 * which queries the PUSH_ALARM status once per value. Because it implements the suspend function
 * type, it can be passed straight to a flow builder.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Block that collects the upstream flow and turns each of its values into one push status
 * response, suitable as a flow builder body.
 */
class SystemAlarmPushStatusTransform(
    private val upstream: Flow<*>,
    private val viewModel: AppMsgNotificationViewModel
) : suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    /**
     * Collection is sequential, so a new query starts only after the previous result has been
     * emitted downstream.
     */
    override suspend fun invoke(`collector`: FlowCollector<ResponseBean<Any>>) {
        upstream.collect(SystemAlarmPushStatusTransformCollector(collector, viewModel))
    }

}
