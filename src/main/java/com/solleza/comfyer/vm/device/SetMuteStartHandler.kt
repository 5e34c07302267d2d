/*
 * Assigns a show-dialog event tagged "setMute" to the view model; the matching tag lets
 * SetMuteCompletionHandler's dismiss event close it.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SetMuteStartHandler(
    private val model: MessageVideoViewModel
) {
    suspend fun handle(collector: FlowCollector<ResponseBean<Int>>) {
        model.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "setMute" }
    }
}
