/*
 * Builds the coroutine flows behind the notification settings pages. Each request waits for a
 * loading delay or trigger, turns an SDK callback into a suspension with
 * suspendCancellableCoroutine, and passes the outcome to a view model's LiveData or hooks. The
 * view model's hooks also handle catch, start and completion. The push-status load chains several
 * SDK calls inside one transform, so the first failure skips the rest and goes to the catch hook.
 * The single-switch requests share pushRequest, which reports any failure as status -1.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.push.AlarmRemindBean
import com.calverex.smart.sdk.bean.push.PushStatusBean
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

// The push-settings and do-not-disturb requests of the notification pages, joined from their parts.

// Loads the push switches: all push (when it is off, every switch shows off), the alarm, family and
// notice switches, the do-not-disturb switch and the no-repeat reminder's switch.
internal suspend fun runGetDevicePushStatus(isShowLoading: Boolean, model: MsgNotificationSettingViewModel) {
    // The steps run in sequence inside one transform, and the trigger's emitted value is ignored.
    // onCompletion always gives onGetDevicePushStatusError a Throwable: the real cause after a
    // failure, or a new empty one when the flow ended normally.
    getDevicePushStatusFlow(isShowLoading)
        .transform<Int, ResponseBean<Any>> {
            // The resumed value is discarded here. Only the callback, which is handed the model,
            // can pass the answer on. A resume with an exception stops the chain before any switch
            // query runs.
            suspendCancellableCoroutine<ResponseBean<String>> { ThingHomeSdk.getPushInstance().getPushStatus(PushStatusResultCallback(it, model)) }
            val push = ThingHomeSdk.getPushInstance()
            // emit suspends until DevicePushStatusCollector has handled the value, so each switch
            // reaches the model before the next query is made.
            emit(suspendCancellableCoroutine { push.getPushStatusByType(PushType.PUSH_ALARM_SYSTEM, SystemAlarmMsgCallback(it, model)) })
            emit(suspendCancellableCoroutine { push.getPushStatusByType(PushType.PUSH_FAMILY, FamilyAlarmMsgCallback(it, model)) })
            emit(suspendCancellableCoroutine { push.getPushStatusByType(PushType.PUSH_NOTIFY, NotificationAlarmMsgCallback(it, model)) })
            emit(suspendCancellableCoroutine {
                PersonalMessageCore.newThingSmartMessageSettingCore().getNoDisturbStatus(NoDisturbStatusCallback(it, model))
            })
            // The no-repeat reminder answers through a Business.ResultListener adapter rather than
            // an IThingDataCallback.
            emit(suspendCancellableCoroutine { getAlarmSwitchStatusWithPushChannelBlock(AlarmSwitchPushChannelCallback(it, model)) })
        }
        .catch { model.handleDevicePushStatusError(it) }
        .onStart { model.showLoadingIfNeeded(isShowLoading) }
        .onCompletion { onGetDevicePushStatusError(isShowLoading, model, it ?: Throwable()) }
        .collect(DevicePushStatusCollector(model))
}

// Turns push on (when a switch is turned on), then sets the switch of the type.
internal suspend fun runSetDeviceStatus(isOpen: Boolean, type: PushType, model: MsgNotificationSettingViewModel) {
    // flowOn moves only this loading delay to Dispatchers.IO. The later stages run in the
    // collector's context.
    val trigger: Flow<Any> = flow<Int> { emitLoadingDelay() }.flowOn(Dispatchers.IO)
    // The stages nest: pushOn wraps the trigger, and the push-type stage wraps pushOn. A single
    // collect below therefore drives all three.
    val pushOn: Flow<Any> = flow { SetDeviceStatusTransform(trigger, isOpen)(this) }
    // The loading hooks sit in onStart and onCompletion, so the dismiss step also runs after a
    // failure or a cancellation.
    flow { SetDeviceStatusPushTypeTransform(pushOn, type, isOpen)(this) }
        .catch { model.handleSetDeviceStatusError(it, type) }
        .onStart { SetDeviceStatusShowLoading(model)(this) }
        .onCompletion { SetDeviceStatusDismissLoading(model)(this, it) }
        .collect(SetDeviceStatusResultCollector(type, model))
}

// One request of the push settings that answers a switch; failures come as status -1.
private suspend fun pushRequest(result: MutableLiveData<ResponseBean<Boolean>>, call: (IThingDataCallback<Boolean>) -> Unit) {
    // Results are written with MutableLiveData.value, which Android allows only on the main
    // thread, so callers must collect there. A failure that is not a TuyaErrorException gives a
    // null msgCode.
    flow<Int> { emitLoadingDelay() }.flowOn(Dispatchers.IO)
        .transform<Int, ResponseBean<Boolean>> { emit(suspendCancellableCoroutine { call(SetStatusCallback(it)) }) }
        .catch { result.value = ResponseBean(status = -1, msgCode = (it as? TuyaErrorException)?.errorCode) }
        .collect { result.value = it }
}

/**
 * This function and runPushStatusByType make the same SDK call and differ only in the LiveData
 * that receives the switch.
 */
internal suspend fun runNotificationStatusByType(type: PushType, model: MsgNotificationSettingViewModel) =
    pushRequest(model.getNotificationStatusByTypeResult) { ThingHomeSdk.getPushInstance().getPushStatusByType(type, it) }

internal suspend fun runPushStatusByType(type: PushType, model: MsgNotificationSettingViewModel) =
    pushRequest(model.getPushStatusByTypeResult) { ThingHomeSdk.getPushInstance().getPushStatusByType(type, it) }

/**
 * The two setter variants likewise differ only in the LiveData they fill.
 */
internal suspend fun runSetNotificationStatusByType(type: PushType, isOpen: Boolean, model: MsgNotificationSettingViewModel) =
    pushRequest(model.setNotificationStatusByTypeResult) { ThingHomeSdk.getPushInstance().setPushStatusByType(type, isOpen, it) }

internal suspend fun runSetPushStatusByType(type: PushType, isOpen: Boolean, model: MsgNotificationSettingViewModel) =
    pushRequest(model.setPushStatusByTypeResult) { ThingHomeSdk.getPushInstance().setPushStatusByType(type, isOpen, it) }

// The first step of getPushStatus: the trigger, after the loading delay.
internal suspend fun fetchPushStatus(collector: FlowCollector<Int>) = collector.emitPushStatusAfterDelay()

// Whether the account gets push messages at all.
internal suspend fun transformPushStatus(value: Int, collector: FlowCollector<ResponseBean<PushStatusBean>>) {
    // Suspends until the SDK answers. A success wraps the PushStatusBean as status 200, and an
    // error resumes by throwing, which the enclosing flow's catch receives. The incoming value is
    // unused.
    collector.emit(suspendCancellableCoroutine { continuation ->
        ThingHomeSdk.getPushInstance().getPushStatus(object : com.calverex.smart.home.sdk.callback.IThingResultCallback<PushStatusBean> {
            override fun onSuccess(result: PushStatusBean) = continuation.resumeWith(Result.success(ResponseBean(status = 200, data = result)))
            override fun onError(errorCode: String?, errorMessage: String?) =
                continuation.resumeWith(Result.failure(TuyaErrorException(errorCode, errorMessage)))
        })
    })
}

// The no-repeat reminder of alarms is on while it has a duration (a negative one is off).
internal fun getAlarmSwitchStatusWithPushChannelBlock(listener: Business.ResultListener<Boolean>) =
    getNonRepeatRemindByTypeBlock(object : IThingDataCallback<AlarmRemindBean> {
        // A null bean or a missing duration counts as -1, which means off, while 0 counts as on.
        // For example, a duration of 30 gives true and -1 gives false.
        override fun onSuccess(result: AlarmRemindBean?) = listener.onSuccess(null, (result?.noRepeatRemindDuration ?: -1) >= 0, null)
        // The error code is dropped: only the message reaches the listener, with null for the two
        // other arguments.
        override fun onError(errorCode: String?, errorMessage: String?) = listener.onFailure(null, null, errorMessage)
    })

/**
 * Always queries the alarm-system push type, whatever switch the caller shows.
 */
internal fun getNonRepeatRemindByTypeBlock(callback: IThingDataCallback<AlarmRemindBean>) =
    ThingHomeSdk.getPushInstance().getNonRepeatRemindByType(PushType.PUSH_ALARM_SYSTEM, callback)

// Sets the alarms' no-repeat reminder to [duration] minutes, or off.
internal suspend fun setNonRepeatRemindInfoBlock(enable: Boolean, model: SystemNotificationViewModel, duration: Int) {
    // The wait for the loading animation runs on IO. The start, error and finish hooks of
    // SystemNotificationViewModel surround the request, and finish also follows an error.
    flow<Int> { emitAfterLoadingAnimation() }.flowOn(Dispatchers.IO)
        .transform<Int, ResponseBean<Boolean>> {
            // Disabling is sent as -1, the same value that the switch reading treats as off. For
            // example, enable false with duration 30 still sends -1.
            NonRepeatRemindCollector(this, if (enable) duration else -1, model).emit(ResponseBean(status = 200))
        }
        .catch { model.pNonRepeatRemindInfoError() }
        .onStart { model.pNonRepeatRemindInfoStart() }
        .onCompletion { model.pNonRepeatRemindInfoFinish() }
        .collect(NonRepeatRemindInfoCollector(model))
}

// Loads the do-not-disturb switch, then its periods.
internal suspend fun getDndInfoBlock(showLoading: Boolean, model: DndListViewModel) = with(model) {
    // The trigger, the switch step and the hooks all come from the view model, so this function
    // only fixes their order. The switch step runs before the period-list request.
    flow(flowEmit(showLoading)).flowOn(Dispatchers.IO)
        .transform<Int, ResponseBean<Any>> { flowTransformEmit(this).emit(it) }
        .transform {
            // The period list is the value that reaches getDndInfoCollector. A failure in either
            // step goes to errorEmit instead.
            emit(suspendCancellableCoroutine { PersonalMessageCore.newThingSmartMessageSettingCore().getNodisturbList(getListCallback(it)) })
        }
        .catch(errorEmit())
        .onStart(loadingEmit(showLoading))
        .onCompletion(dismissEmit(showLoading))
        .collect(getDndInfoCollector())
}

// Removes a do-not-disturb period, then publishes the periods left.
internal suspend fun removeDNDWithTimerIdBlock(id: Long, model: DndListViewModel) {
    // Only the removal stage is built here. It runs when the outer stage collects it, so the
    // removal happens before the list is reloaded.
    val removed: Flow<Any?> = flow { removeDndTimerIdTransform(removeDndLoadingFlow(), id) }
    // The dialog shown in onStart is dismissed in onCompletion on success, failure and
    // cancellation alike.
    flow { removeDndNoDisturbTransform(removed) }
        .catch { model.onRemoveDndError() }
        .onStart { model.showRemoveDndDialog() }
        .onCompletion { model.dismissRemoveDndDialog() }
        .collect(RemoveDndResultCollector(model))
}
