/*
 * Builds the small pieces that the device settings and notification settings flows are assembled
 * from. Most are lambdas with a FlowCollector receiver, shaped like the arguments of flow, catch,
 * onStart and onCompletion. Others are collectors that turn each upstream value into one SDK
 * request, and the rest are type aliases. Each request suspends in suspendCancellableCoroutine
 * until its callback object resumes the continuation, and only then emits, so a chain of steps
 * runs its requests strictly one after another. Most pieces hand the work to a function or class
 * of this package and keep no state.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.LifecycleOwner
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import com.calverex.smart.sdk.bean.push.PushType
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.device.TYUserHelper
import com.solleza.hw.core.message.CommonMsgState
import com.solleza.hw.core.message.UiMessageManager
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The steps that the device settings' and notification settings' flow parts name: each hands on
 * to the step of this package that does the same work under its other name.
 */

/** The rename's trigger, after the loading delay. */
internal fun AlterDevNameSource(): suspend FlowCollector<ResponseBean<String>>.() -> Unit = {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(ResponseBean(status = 200))
}

/** Renames the device in the cloud on each trigger, as `DeviceSettingAlterNameRename` does. */
internal fun AlterDevNameInner(collector: FlowCollector<ResponseBean<String>>, deviceId: String, alterName: String) =
    FlowCollector<ResponseBean<String>> { DeviceSettingAlterNameRename(collector, deviceId, alterName).emit(0) }

/**
 * Shaped for catch; both the receiver collector and the error are handed on.
 */
internal fun AlterDevNameCatch(viewModel: DeviceSettingViewModel): suspend FlowCollector<ResponseBean<String>>.(Throwable) -> Unit =
    { DeviceSettingAlterNameError(viewModel)(this, it) }

/**
 * This and the next builder are shaped for onStart and onCompletion, and hand on to the loading
 * show and dismiss steps.
 */
internal fun AlterDevNameStart(viewModel: DeviceSettingViewModel): suspend FlowCollector<ResponseBean<String>>.() -> Unit =
    { DeviceSettingAlterNameLoadingShow(viewModel)(this) }

internal fun AlterDevNameCompletion(viewModel: DeviceSettingViewModel): suspend FlowCollector<ResponseBean<String>>.(Throwable?) -> Unit =
    { DeviceSettingAlterNameLoadingDismiss(viewModel)(this, it) }

/**
 * The type aliases here add no new type: both names are interchangeable at compile time and at run
 * time.
 */
internal typealias AlterDevNameCollector = DeviceSettingAlterNameCollector

/** The family and notice switch steps: the switch goes to the view model, the chain hears status 200. */
@Suppress("UNCHECKED_CAST")
internal fun PushStatusCallback6(continuation: CancellableContinuation<ResponseBean<Any?>>, model: MsgNotificationSettingViewModel) =
    FamilyAlarmMsgCallback(continuation as CancellableContinuation<ResponseBean<Any>>, model)

/**
 * As with PushStatusCallback6, the cast only changes the generic type, which is erased at run
 * time, so it never fails; the callback then resumes with a ResponseBean<Any>.
 */
@Suppress("UNCHECKED_CAST")
internal fun PushStatusCallback7(continuation: CancellableContinuation<ResponseBean<Any?>>, model: MsgNotificationSettingViewModel) =
    NotificationAlarmMsgCallback(continuation as CancellableContinuation<ResponseBean<Any>>, model)

/** The system alarm switch step, before the family and notice steps. */
class SystemAlarmPushStatusTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any?>>,
    private val model: MsgNotificationSettingViewModel,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The upstream value is ignored: each one starts a new system alarm query. The coroutine
        // waits here until SystemAlarmMsgCallback resumes it or the collection is cancelled.
        val bean = suspendCancellableCoroutine<ResponseBean<Any?>> { cont ->
            ThingHomeSdk.getPushInstance().getPushStatusByType(
                PushType.PUSH_ALARM_SYSTEM,
                SystemAlarmMsgCallback(cont as CancellableContinuation<ResponseBean<Any>>, model)
            )
        }
        collector.emit(bean)
    }
}

/** The settings page's removal: the loading delay, the cloud's removal, then the local row. */
internal fun RemoveBindDeviceLoad(): suspend FlowCollector<Int>.() -> Unit = { RemoveBindDeviceDelay(this).run() }

/**
 * The incoming Int is only a trigger; each one runs a removal through a new TYUserHelper and emits
 * its response as is.
 */
internal fun RemoveBindDeviceTransform1(removeType: Int, devId: String): suspend FlowCollector<ResponseBean<Any>>.(Int) -> Unit =
    { emit(TYUserHelper().removeDevice(devId = devId, removeType = removeType)) }

/**
 * The local row is deleted for every response that reaches this step, before the response goes on.
 */
internal fun RemoveBindDeviceTransform2(model: DeviceSettingViewModel, uid: String, devId: String): suspend FlowCollector<ResponseBean<Any>>.(ResponseBean<Any>) -> Unit =
    {
        model.userDeviceDao.deleteDeviceById(uid, devId)
        emit(it)
    }

/**
 * The error goes to the view model and nothing is emitted for it.
 */
internal fun RemoveBindDeviceError(model: DeviceSettingViewModel): suspend FlowCollector<ResponseBean<Any>>.(Throwable) -> Unit =
    { model.onRemoveBindDeviceError(it) }

/** The page's busy state, as the view model's other requests send it. */
internal fun RemoveBindDeviceStart(model: DeviceSettingViewModel): suspend FlowCollector<ResponseBean<Any>>.() -> Unit =
    { UiMessageManager.getInstance()!!.sendMessage(CommonMsgState(arrayListOf<LifecycleOwner>(model), true)) }

/**
 * Runs after normal and failed completion alike, clearing the busy state that
 * RemoveBindDeviceStart set for the same view model.
 */
internal fun RemoveBindDeviceFinish(model: DeviceSettingViewModel): suspend FlowCollector<ResponseBean<Any>>.(Throwable?) -> Unit =
    { UiMessageManager.getInstance()!!.sendMessage(CommonMsgState(arrayListOf<LifecycleOwner>(model), false)) }

/** The camera's OTA service and its firmware callback, under the names of the basic-functions part. */
internal val AppService.otaService get() = getOTAService()!!

internal typealias FirmwareUpgradeCallback = GetBasicFunctionInfoCallback

/** The notice switch's query by type: the loading delay, then the push service's answer. */
internal suspend fun FlowCollector<Int>.notificationStatusFetch() = NotificationStatusLoadingFlow()(this)

/**
 * Each upstream value is replaced by a constant 0 before PushStatusTransformCollector sees it.
 */
internal fun NotificationStatusEmitter(collector: FlowCollector<ResponseBean<Boolean>>, type: PushType) =
    FlowCollector<Any> { PushStatusTransformCollector(collector, type).emit(0) }

internal typealias NotificationStatusCompletionHandler = NotificationStatusDismissHandler

internal typealias NotificationStatusResultCollector = NotificationStatusCollector

/** The notice switch's setting by type, with the query's loading dialog and result. */
internal fun notificationStatusLoader(): suspend FlowCollector<Int>.() -> Unit = { notificationStatusFetch() }

/**
 * The incoming Int only triggers the change; the value emitted is whatever
 * PushStatusByTypeCallback resumes the continuation with.
 */
internal fun notificationStatusCollector(type: PushType, isOpen: Boolean): suspend FlowCollector<ResponseBean<Boolean>>.(Int) -> Unit =
    {
        emit(suspendCancellableCoroutine { continuation ->
            ThingHomeSdk.getPushInstance().setPushStatusByType(type, isOpen, PushStatusByTypeCallback(continuation))
        })
    }

/**
 * Each call builds a new handler for the given view model.
 */
internal fun notificationStatusErrorHandler(model: MsgNotificationSettingViewModel) = NotificationStatusErrorHandler(model)

internal fun notificationStatusStartHandler(model: MsgNotificationSettingViewModel) = NotificationStatusStartHandler(model)

internal fun notificationStatusCompletionHandler(model: MsgNotificationSettingViewModel) = NotificationStatusDismissHandler(model)

/** The account's push switch: the trigger after the loading delay, and its result steps. */
internal fun MsgNotificationSettingViewModel.pushStatusSource(): Flow<Int> = flow { emitLoadingDelay() }

internal fun MsgNotificationSettingViewModel.onSetPushStatusError(e: Throwable) {
    // Any error shows up as a result with status -1.
    changePushStatusResult.value = ResponseBean<Boolean>().apply { status = -1 }
}

/**
 * Start and completion share the flag "changePushStatus", so the dismiss matches this dialog.
 * Completion dismisses after success and error alike, and posts its value instead of setting it.
 */
internal fun MsgNotificationSettingViewModel.onSetPushStatusStart() {
    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "changePushStatus" }
}

internal fun MsgNotificationSettingViewModel.onSetPushStatusComplete(e: Throwable?) {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "changePushStatus" })
}

/**
 * The result is passed on unchecked; a non-200 status reaches the page as it is.
 */
internal fun MsgNotificationSettingViewModel.onSetPushStatusSuccess(result: ResponseBean<Boolean>) {
    changePushStatusResult.value = result
}

/**
 * The push switches' load, step by step as `runGetDevicePushStatus` runs it: all push, then the
 * alarm, family and notice switches, the do-not-disturb switch and the no-repeat reminder's switch.
 */
internal fun DevicePushLoadingFlow(isShowLoading: Boolean): suspend FlowCollector<Int>.() -> Unit =
    { emitAll(getDevicePushStatusFlow(isShowLoading)) }

/**
 * For each upstream value, starts one request with a fresh continuation and emits the bean its
 * callback resumes with. The next value is only taken after that emit returns.
 */
private fun devicePushStep(upstream: Flow<Any?>, request: (CancellableContinuation<ResponseBean<Any>>) -> Unit): suspend FlowCollector<ResponseBean<Any>>.() -> Unit =
    { upstream.collect { emit(suspendCancellableCoroutine { continuation -> request(continuation) }) } }

internal fun DevicePushTransform1(upstream: Flow<Any?>, model: MsgNotificationSettingViewModel): suspend FlowCollector<ResponseBean<Any>>.() -> Unit =
    {
        upstream.collect {
            // Inside this lambda, it is the continuation, not the upstream value. The all-push
            // answer goes only to PushStatusResultCallback and is not emitted.
            suspendCancellableCoroutine<ResponseBean<String>> { ThingHomeSdk.getPushInstance().getPushStatus(PushStatusResultCallback(it, model)) }
            // A fixed status 200 is emitted whatever the answer, so the later steps run in any
            // case.
            emit(ResponseBean(status = 200))
        }
    }

/**
 * Transforms 2 to 6 each ask for one more switch, in order: system alarm, family, notice,
 * do-not-disturb, then getAlarmSwitchStatusWithPushChannelBlock.
 */
internal fun DevicePushTransform2(upstream: Flow<Any?>, model: MsgNotificationSettingViewModel) = devicePushStep(upstream) {
    ThingHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_ALARM_SYSTEM, SystemAlarmMsgCallback(it, model))
}

internal fun DevicePushTransform3(upstream: Flow<Any?>, model: MsgNotificationSettingViewModel) = devicePushStep(upstream) {
    ThingHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_FAMILY, FamilyAlarmMsgCallback(it, model))
}

internal fun DevicePushTransform4(upstream: Flow<Any?>, model: MsgNotificationSettingViewModel) = devicePushStep(upstream) {
    ThingHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_NOTIFY, NotificationAlarmMsgCallback(it, model))
}

internal fun DevicePushTransform5(upstream: Flow<Any?>, model: MsgNotificationSettingViewModel) = devicePushStep(upstream) {
    PersonalMessageCore.newThingSmartMessageSettingCore().getNoDisturbStatus(NoDisturbStatusCallback(it, model))
}

internal fun DevicePushTransform6(upstream: Flow<Any?>, model: MsgNotificationSettingViewModel) = devicePushStep(upstream) {
    getAlarmSwitchStatusWithPushChannelBlock(AlarmSwitchPushChannelCallback(it, model))
}

/**
 * The error goes to the view model, and nothing is emitted.
 */
internal fun DevicePushCatchHandler(model: MsgNotificationSettingViewModel): suspend FlowCollector<ResponseBean<Any>>.(Throwable) -> Unit =
    { model.handleDevicePushStatusError(it) }

internal fun DevicePushStartHandler(isShowLoading: Boolean, model: MsgNotificationSettingViewModel): suspend FlowCollector<ResponseBean<Any>>.() -> Unit =
    { model.showLoadingIfNeeded(isShowLoading) }

/**
 * Runs on every completion and always calls onGetDevicePushStatusError; after a normal end, when
 * the cause is null, it receives a new empty Throwable.
 */
internal fun DevicePushCompletionHandler(isShowLoading: Boolean, model: MsgNotificationSettingViewModel): suspend FlowCollector<ResponseBean<Any>>.(Throwable?) -> Unit =
    { onGetDevicePushStatusError(isShowLoading, model, it ?: Throwable()) }

internal typealias DevicePushCollector = DevicePushStatusCollector

/** The no-repeat alarm page's alarm reminder and push switch callbacks, under the names of its parts. */
internal typealias PushAlarmSystemCallback = AlarmRemindDataCallback

internal typealias PushSwitchStatusCallback = GeAlarmSwitchResultListener
