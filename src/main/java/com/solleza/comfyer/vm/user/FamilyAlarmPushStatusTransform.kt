/*
 * Implements the suspend function type, so an instance can be passed directly as a flow builder
 * block. Each invocation collects the upstream through a fresh
 * FamilyAlarmPushStatusTransformCollector, which makes one PUSH_FAMILY query per value.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Block that collects the upstream flow and maps each value, ignoring its content, to one family
 * push status response.
 */
class FamilyAlarmPushStatusTransform(
    private val upstream: Flow<*>,
    private val viewModel: AppMsgNotificationViewModel
) : suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    /**
     * Every upstream element produces exactly one downstream emission, in the same order.
     */
    override suspend fun invoke(`collector`: FlowCollector<ResponseBean<Any>>) {
        upstream.collect(FamilyAlarmPushStatusTransformCollector(collector, viewModel))
    }

}
