package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Entry point of the join-to-home pipeline.
 *
 * Wires together:
 *  1. [JoinToHomeLoadingFlow] as the upstream trigger (with a loading delay),
 *  2. [JoinToHomeTransform] as the middle stage invoking the SDK `processInvitation` API,
 *  3. [JoinToHomeCollector] as the terminal consumer publishing to
 *     [FamilyManageViewModel.joinToHomeLiveData], with
 *     [JoinToHomeErrorHandler] / [JoinToHomeStartHandler] / [JoinToHomeCompletionHandler]
 *     catching and observing the whole pipeline.
 */
internal class JoinToHomeLauncher(private val viewModel: FamilyManageViewModel) {

    suspend fun run(homeId: Long, action: Boolean) {
        // The delay runs on IO, while emission returns to the collecting context.
        val loading = JoinToHomeLoadingFlow.create()
            .flowOn(Dispatchers.IO)
        val flow = flow<ResponseBean<Long>> {
                JoinToHomeTransform.run(loading, this, homeId, action)
            }
            .flowOn(Dispatchers.Main)
            .flowOn(Dispatchers.IO)
            .catch { JoinToHomeErrorHandler(viewModel).handle(it) }
            .onStart { JoinToHomeStartHandler(viewModel).run() }
            .onCompletion { JoinToHomeCompletionHandler(viewModel).run() }

        flow.collect(JoinToHomeCollector(viewModel))
    }
}
