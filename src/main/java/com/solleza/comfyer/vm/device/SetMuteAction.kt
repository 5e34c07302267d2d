/*
 * Runs one mute request: a source flow on the IO dispatcher feeds SetMuteTransform, and its
 * responses go to model.setMuteResult through SetMuteCollector. When loadFlag is set, a loading
 * dialog is shown before the request and dismissed after it.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SetMuteAction(
    private val loadFlag: Boolean,
    private val model: CameraPlaybackViewModel,
    private val isMute: Int
) {
    suspend fun run() {
        val source = flow(
            SetMuteSource(
                loadFlag
            )
        ).flowOn(Dispatchers.IO)
        flow<ResponseBean<Int>> {
            SetMuteTransform(source, model, isMute).invoke(this)
        }.flowOn(Dispatchers.Main).catch {
            SetMuteCatch(model).invoke(this, it)
        }.onStart {
            SetMuteOnStart(loadFlag, model).invoke(this)
        }.onCompletion {
            SetMuteOnCompletion(loadFlag, model).invoke(this, it)
        }.collect(
            SetMuteCollector(
                model = model
            )
        )
    }
}
