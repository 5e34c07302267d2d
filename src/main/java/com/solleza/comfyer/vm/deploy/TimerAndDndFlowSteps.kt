/*
 * Supplies the flow pieces of the timer list and the do-not-disturb list as small adapters. Each
 * adapter returns a source, a callback, a catch, start or completion lambda, or a collector. That
 * piece forwards to a view model method or to another step of this package. The timer-update
 * pieces pair their loading dialog through the shared flag "updateCategoryTimerStatus".
 */
package com.solleza.comfyer.vm.deploy

import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * The steps that the timer list's and the do-not-disturb list's flow parts name: each hands on to
 * the step of this package that does the same work under its other name.
 */

/** A category's timers: the loading delay, the timer service's answer, and the page's result. */
internal fun timerListSource(): suspend FlowCollector<Int>.() -> Unit = { emitAll(timerLoadingFlow()) }

internal fun timerListCallback(continuation: CancellableContinuation<ResponseBean<ArrayList<TimingTaskBean>>>) =
    TimerTaskCallback(continuation)

/**
 * The Throwable is ignored, so every failure looks the same to the page.
 */
internal fun timerListError(model: TimingListViewModel): suspend FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>.(Throwable) -> Unit =
    { model.showTimerListError() }

internal fun timerListStart(showLoading: Boolean, model: TimingListViewModel): suspend FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>.() -> Unit =
    { model.onTimerListStart(showLoading) }

/**
 * Runs on a normal end, a failure and a cancellation alike, and ignores the cause.
 */
internal fun timerListCompletion(showLoading: Boolean, model: TimingListViewModel): suspend FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>.(Throwable?) -> Unit =
    { model.onTimerListCompletion(showLoading) }

internal fun timerListCollector(model: TimingListViewModel) =
    FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>> { model.emitTimerList(it) }

/** A category's timers opened, closed or deleted, then all the device's timers again. */
internal suspend fun TimingListViewModel.withProxyState(taskName: String, devId: String, state: TimerUpdateEnum): ResponseBean<Any> =
    flow { UpdateCategoryTimerStatusTransform(flowOf<Any>(0), taskName, devId, state)(this) }.first()

/**
 * first() takes the first list and cancels the rest of the flow. An empty flow would throw
 * NoSuchElementException.
 */
internal suspend fun TimingListViewModel.withSDKResult(devId: String): ResponseBean<ArrayList<TimingTaskBean>> =
    timerListFromAllTimerList(devId).first()

internal fun TimingListViewModel.catchToastAndLog(e: Throwable) {
    LogUtils.e("updateCategoryTimerStatus -> ${e.message}")
    // Status -1 tells the page that the update failed. Setting value needs the main thread.
    getAllTimerListResult.value = ResponseBean<ArrayList<TimingTaskBean>>().apply { status = -1 }
}

internal fun TimingListViewModel.startLoading() {
    // The dialog is shown with value, on the main thread. Its flag matches the dismiss in
    // completeLoading, so each show pairs with that dismiss.
    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "updateCategoryTimerStatus" }
}

internal fun TimingListViewModel.completeLoading() {
    // postValue lets the dismissal come from any thread.
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "updateCategoryTimerStatus" })
}

internal fun TimingListViewModel.onTimerStatusUpdated(result: ResponseBean<ArrayList<TimingTaskBean>>) {
    // Replaces the whole published list with the reloaded one.
    getAllTimerListResult.value = result
}

/** The do-not-disturb switch and periods, as `getDndInfoBlock` loads them. */
internal fun DndListViewModel.dndInfoSource(showLoading: Boolean): Flow<Int> = flow(flowEmit(showLoading))

/**
 * Forwards to the view model's switch step, which emits into the given collector.
 */
internal fun DndInfoStepCollector(collector: FlowCollector<ResponseBean<Any>>, model: DndListViewModel) =
    model.flowTransformEmit(collector)

internal fun NodisturbListCallback(model: DndListViewModel, continuation: CancellableContinuation<ResponseBean<Any>>) =
    model.getListCallback(continuation)

internal fun onDndInfoError(model: DndListViewModel) {
    // A failure always appears as status -1, without the error's code.
    model.getDndInfoResult.value = ResponseBean(status = -1)
}

internal suspend fun FlowCollector<ResponseBean<Any>>.onDndInfoStart(showLoading: Boolean, model: DndListViewModel) =
    model.loadingEmit(showLoading)(this)

/**
 * Passes null as the cause, so the dismiss step cannot tell a success from a failure.
 */
internal suspend fun FlowCollector<ResponseBean<Any>>.onDndInfoCompletion(showLoading: Boolean, model: DndListViewModel) =
    model.dismissEmit(showLoading)(this, null)

internal fun DndInfoCollector(model: DndListViewModel) = model.getDndInfoCollector()
