/*
 * Loads a device's timer list as a flow. The loading dialog is shown on start and dismissed on
 * completion. Any upstream failure is published as a status -1 result, and each collected response
 * is published through emitTimerList.
 */
package com.solleza.comfyer.vm.deploy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

internal suspend fun TimingListViewModel.getAllTimerList(
    showLoading: Boolean,
    devId: String,
) {
    allTimerLoadingFlow(showLoading)
        .flowOn(Dispatchers.IO)
        .transform { emitAll(timerListFromAllTimerList(devId)) }
        .flowOn(Dispatchers.Main)
        .catch { showTimerListError() }
        .onStart { onTimerListStart(showLoading) }
        .onCompletion { onTimerListCompletion(showLoading) }
        .collect { emitTimerList(it) }
}
