/*
 * Stores every emitted response in the view model's play-select result, each one replacing the
 * previous.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PlaySelectLullabyCollector(
    private val model: DeviceLullabyViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.getPlaySelectLullabyResult().value = value
    }
}
