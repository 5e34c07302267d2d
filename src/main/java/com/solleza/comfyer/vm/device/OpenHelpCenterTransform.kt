/*
 * Collects the upstream Int flow through OpenHelpCenterCollector so each upstream value produces
 * one help center response for the given collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 打开帮助中心
 */
class OpenHelpCenterTransform constructor(
    private val thisTransform: Flow<Int>
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<String>>) {
        thisTransform.collect(OpenHelpCenterCollector(collector))
    }
}
