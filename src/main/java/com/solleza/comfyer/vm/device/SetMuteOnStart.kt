/*
 * Before the mute flow starts, sets the show-dialog event tagged "setMute" when loadFlag is true.
 * SetMuteOnCompletion uses the same tag to dismiss it.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SetMuteOnStart(
    private val loadFlag: Boolean,
    private val model: CameraPlaybackViewModel
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseBean<Int>>) {
        if (loadFlag) {
            model.loadingChange.showDialog.value = LoadingChangeBean().also {
                it.flag = "setMute"
            }
        }
    }
}
