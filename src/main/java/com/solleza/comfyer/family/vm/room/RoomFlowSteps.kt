/*
 * Lets the room flows reach existing steps under a second set of names. Most functions here
 * forward to a single RoomSettingViewModel or RoomManageViewModel step and ignore their own
 * Throwable, flag or collector arguments. The helpers that return suspend FlowCollector lambdas
 * are meant to be passed to flow, catch, onStart and onCompletion. sortRoom suspends until
 * SortRoomCallback resumes it. Each sortRoom* extension wraps the view model in a new SortRoomSink
 * on every call.
 */
package com.solleza.comfyer.family.vm.room

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The steps that the room pages' flow parts name (moving, renaming and removing devices and
 * rooms, sorting rooms): each hands on to the step of this package that does the same work under
 * its other name; sorting asks the home as `SortRoomCollector` does.
 */

internal typealias RemoveRoomDeviceCallback = RemoveDeviceResultCallback

/**
 * e is dropped because onSortDeviceRoomError takes no argument, so the error's type and message
 * are not passed on from here.
 */
internal infix fun RoomSettingViewModel.sortDeviceRoomErrorAction(e: Throwable) {
    onSortDeviceRoomError()
}

/**
 * flag is ignored. Every start calls onSortDeviceRoomStart the same way.
 */
internal infix fun RoomSettingViewModel.sortDeviceRoomStartAction(flag: Int) {
    onSortDeviceRoomStart()
}

/**
 * Returned as a lambda instead of being run immediately, so that flow runs emitAfterLoadingDelay
 * once per collection.
 */
internal fun updateRoomNameSource(): suspend FlowCollector<Int>.() -> Unit = { emitAfterLoadingDelay() }

/**
 * The Throwable is ignored. Only the view model reaches handleUpdateRoomNameError.
 */
internal fun updateRoomNameCatch(viewModel: RoomSettingViewModel): suspend FlowCollector<ResponseBean<String>>.(Throwable) -> Unit =
    { handleUpdateRoomNameError(viewModel) }

internal fun updateRoomNameStart(viewModel: RoomSettingViewModel): suspend FlowCollector<ResponseBean<String>>.() -> Unit =
    { showUpdateRoomNameLoading(viewModel) }

/**
 * Runs for success, error and cancellation alike, because the Throwable? is never inspected.
 */
internal fun updateRoomNameCompletion(viewModel: RoomSettingViewModel): suspend FlowCollector<ResponseBean<String>>.(Throwable?) -> Unit =
    { dismissUpdateRoomNameLoading(viewModel) }

/**
 * emitAll forwards every value of addDeviceToRoomLoading to the receiving collector and suspends
 * until that flow ends.
 */
internal fun addDeviceToRoomFetch(): suspend FlowCollector<Int>.() -> Unit = { emitAll(addDeviceToRoomLoading()) }

internal fun addDeviceToRoomCatch(viewModel: RoomSettingViewModel): suspend FlowCollector<ResponseBean<DeviceBean>>.(Throwable) -> Unit =
    { viewModel.handleAddDeviceToRoomError() }

internal fun addDeviceToRoomOnStart(viewModel: RoomSettingViewModel): suspend FlowCollector<ResponseBean<DeviceBean>>.() -> Unit =
    { viewModel.showAddDeviceToRoomLoading() }

internal fun addDeviceToRoomOnCompletion(viewModel: RoomSettingViewModel): suspend FlowCollector<ResponseBean<DeviceBean>>.(Throwable?) -> Unit =
    { viewModel.dismissAddDeviceToRoomLoading() }

internal fun addDeviceToRoomCollector(viewModel: RoomSettingViewModel) = AddDeviceToRoomResultCollector(viewModel)

/**
 * Not a lambda: it suspends the caller until removeRoomDeviceFlow finishes and forwards each value
 * to collector.
 */
internal suspend fun removeRoomDeviceStart(collector: FlowCollector<Int>) {
    collector.emitAll(removeRoomDeviceFlow())
}

/**
 * collector is unused. Only the view model's error step runs.
 */
internal fun removeRoomDeviceCatch(viewModel: RoomSettingViewModel, collector: FlowCollector<ResponseBean<DeviceBean>>) {
    viewModel.removeRoomDeviceOnError()
}

internal fun removeRoomDeviceOnStart(viewModel: RoomSettingViewModel) {
    viewModel.removeRoomDeviceOnStart()
}

/**
 * e is ignored, so completion is handled the same way whatever ended the flow.
 */
internal fun removeRoomDeviceOnCompletion(viewModel: RoomSettingViewModel, e: Throwable?) {
    viewModel.removeRoomDeviceOnCompletion()
}

internal fun RoomManageViewModel.removeRoomSource(): Flow<Int> = flow { emitAfterLoading() }

/**
 * The argument order is reversed here: RemoveRoomTransformCollector takes userRoomBean before
 * collector.
 */
internal fun RoomManageViewModel.removeRoomCollector(
    collector: FlowCollector<ResponseBean<UserRoomBean>>,
    userRoomBean: UserRoomBean,
) = RemoveRoomTransformCollector(userRoomBean, collector)

internal fun RoomManageViewModel.removeRoomStart() {
    showRemoveRoomLoading()
}

internal fun RoomManageViewModel.removeRoomCompletion(e: Throwable?) {
    dismissRemoveRoomLoading()
}

internal fun RoomManageViewModel.removeRoomSink() = RemoveRoomResultCollector(this)

/**
 * Suspends until SortRoomCallback resumes the continuation, and each call creates a new home
 * instance for homeId. The ids are sent in list order, so the first id is the first room.
 */
internal suspend fun sortRoom(homeId: Long, idList: ArrayList<Long>): ResponseBean<Any> =
    suspendCancellableCoroutine { ThingHomeSdk.newHomeInstance(homeId).sortRoom(idList, SortRoomCallback(it)) }

internal suspend fun RoomManageViewModel.sortRoomError(e: Throwable) {
    // The view model is passed twice, once to construct the sink and once as the argument.
    SortRoomSink(this).sortRoomError(e, this)
}

internal suspend fun RoomManageViewModel.sortRoomStart() {
    SortRoomSink(this).sortRoomStart(this)
}

internal suspend fun RoomManageViewModel.sortRoomCompletion() {
    // Passes null as the cause, so completion always looks error-free to the sink.
    SortRoomSink(this).sortRoomComplete(null, this)
}

internal suspend fun RoomManageViewModel.sortRoomResult(result: ResponseBean<Any>) {
    SortRoomSink(this).emit(result)
}
