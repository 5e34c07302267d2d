/*
 * Drops each emitted response, so collecting with it only runs the upstream flow's work.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that discards every emitted value.
 */
internal object TemporarySetupMuteNoopCollector : FlowCollector<ResponseBean<Int>> {
    override suspend fun emit(value: ResponseBean<Int>) = Unit
}
