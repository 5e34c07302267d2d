/*
 * Runs one next-or-previous lullaby request and hands each response to the view model.
 * PlayLullabyTransformFlow sends each item from a source flow as a device command, and
 * PlayLullabyResultCollector stores each reply in changePlayLullabyResult.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class PlayLullabyJob(
    private val isNext: Boolean,
    private val viewModel: DeviceLivePanelViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only this upstream source runs on the IO dispatcher.
        val source = flow(PlayLullabyRequest())
            .flowOn(Dispatchers.IO)

        flow(PlayLullabyTransformFlow(source, isNext, viewModel))
            .flowOn(Dispatchers.Main)
            .catch(PlayLullabyErrorHandler(viewModel))
            .onStart(PlayLullabyOnStart())
            .onCompletion(PlayLullabyOnCompletion())
            .collect(PlayLullabyResultCollector(viewModel))
    }
}
