/*
 * Posts a dismiss-dialog event tagged "setMute", ignoring the collector and any error; the tag
 * pairs it with SetMuteStartHandler's show event.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SetMuteCompletionHandler(
    private val model: MessageVideoViewModel
) {
    suspend fun handle(collector: FlowCollector<ResponseBean<Int>>, e: Throwable?) {
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "setMute" })
    }
}
