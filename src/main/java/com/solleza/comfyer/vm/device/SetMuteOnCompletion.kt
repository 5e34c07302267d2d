/*
 * Posts the dismiss-dialog event tagged "setMute" when loadFlag is set. onCompletion runs after
 * success, failure and cancellation alike, so it always pairs with SetMuteOnStart's show event.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SetMuteOnCompletion(
    private val loadFlag: Boolean,
    private val model: CameraPlaybackViewModel
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseBean<Int>>,
        throwable: Throwable?
    ) {
        if (loadFlag) {
            model.loadingChange.dismissDialog.postValue(LoadingChangeBean().also {
                it.flag = "setMute"
            })
        }
    }
}
