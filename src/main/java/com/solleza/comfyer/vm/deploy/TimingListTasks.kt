/*
 * Runs the timer page's two requests as flows: one loads a category's timers, the other changes a
 * category's timers and then reloads them all. Each shows a loading dialog on start and hides it
 * on completion, including after a failure. Each then publishes either the SDK's list or status -1
 * to a TimingListViewModel LiveData.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

// Loads the timers of one category and publishes them to getTimerListResult, failures as status -1.
internal suspend fun getTimerListTask(category: String?, devId: String, model: TimingListViewModel, showLoading: Boolean) {
    // Emits once after the loading delay, and the value is ignored. Unlike the update below, this
    // delay is not moved to IO.
    flow<Int> { emitAfterLoadingDelay(showLoading) }
        .transform<Int, ResponseBean<ArrayList<TimingTaskBean>>> {
            emit(suspendCancellableCoroutine {
                // Passes the category as given, null included, and always asks for timers of the
                // device type.
                ThingHomeSdk.getTimerInstance().getTimerList(category, devId, TimerDeviceTypeEnum.DEVICE, TimerTaskCallback(it))
            })
        }
        .catch { model.getTimerListResult.value = ResponseBean<ArrayList<TimingTaskBean>>().apply { status = -1 } }
        .onStart { model.showAllTimerListLoading(showLoading) }
        .onCompletion { model.dismissAllTimerListLoading(showLoading) }
        .collect { model.getTimerListResult.value = it }
}

// Opens, closes or deletes the timers of a category, then publishes all the device's timers again;
// a failure publishes status -1.
internal suspend fun updateCategoryTimerStatusTask(category: String?, devId: String, state: TimerUpdateEnum, model: TimingListViewModel) {
    val trigger: Flow<Any> = flow<Int> { updateCategoryTimerStatusFlow() }.flowOn(Dispatchers.IO)
    // A null category becomes an empty name.
    val updated: Flow<Any> = flow(UpdateCategoryTimerStatusTransform(trigger, category ?: "", devId, state))
    // Each stage receives the previous flow, and only the reload stage is collected here. Its
    // dismiss flag matches the show in updateCategoryTimerStatusLoading's pair.
    flow(TimerListTransform(updated, devId))
        .catch { updateCategoryTimerStatusCatch(model, it) }
        .onStart { updateCategoryTimerStatusLoading(model) }
        .onCompletion { model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "updateCategoryTimerStatus" }) }
        .collect(UpdateCategoryTimerStatusCollector(model))
}
