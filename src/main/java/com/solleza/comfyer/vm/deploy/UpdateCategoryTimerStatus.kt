/*
 * Sends a timer status change for one device from the view model, running the proxy-state step and
 * then the SDK-result step, with loading shown around them and failures toasted and logged.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.viewModelScope
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

internal fun TimingListViewModel.updateCategoryTimerStatus(
    taskName: String,
    devId: String,
    state: TimerUpdateEnum,
) {
    viewModelScope.launch {
        // Each flowOn covers only the stages above it, so the seed runs on IO and both transforms
        // on Main; an error skips collect and goes to catch.
        flow { emit(Unit) }
            .flowOn(Dispatchers.IO)
            .transform { emit(withProxyState(taskName, devId, state)) }
            .flowOn(Dispatchers.Main)
            .transform { emit(withSDKResult(devId)) }
            .flowOn(Dispatchers.Main)
            .catch { catchToastAndLog(it) }
            .onStart { startLoading() }
            .onCompletion { completeLoading() }
            .collect { onTimerStatusUpdated(it) }
    }
}
