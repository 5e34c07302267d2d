/*
 * Stores each set-mute response it collects in the view model's setMuteResult, so the newest
 * response replaces the previous one.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SetMuteCollector(
    private val model: MessageVideoViewModel
) : FlowCollector<ResponseBean<Int>> {
    override suspend fun emit(value: ResponseBean<Int>) {
        model.setMuteResult.value = value
    }
}
