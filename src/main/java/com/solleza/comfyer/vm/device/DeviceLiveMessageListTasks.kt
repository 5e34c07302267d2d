package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.calverex.smart.sdk.bean.message.MessageListBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The steps that DeviceLiveMessageListViewModel calls: the signed-in user, a page of the camera's
 * alarm messages, their deletion, the days of a month that hold alarms, and the camera's recorded
 * slice that holds an alarm's time.
 */

/** The user stored as signed in, or an empty one. */
internal fun loadUserInfo(dao: UserInfoDao): Flow<UserInfoBean> = flow {
    // A missing row gives an empty UserInfoBean, so the collector always receives a value.
    emit(dao.queryUserInfo(true) ?: UserInfoBean())
}

internal fun DeviceLiveMessageListViewModel.onUserInfoCompletion() {
    LogUtils.e("getUserInfo completion")
}

internal fun DeviceLiveMessageListViewModel.userInfoCollector() = GetUserInfoCollector(this)

/**
 * A null msgCodes is passed on as an empty array.
 */
internal suspend fun DeviceLiveMessageListViewModel.getAlarmDetectionMessageListBody(
    showLoading: Boolean, devId: String, startTime: Int, endTime: Int, msgCodes: Array<String>?,
    offset: Int, limit: Int
) = loadAlarmDetectionMessages(showLoading, devId, startTime, endTime, msgCodes ?: arrayOf(), offset, limit)

/** Emits once, after the loading animation's time when the loading dialog shows. */
internal fun alarmDetectionLoadingBlock(showLoading: Boolean): suspend FlowCollector<Int>.() -> Unit =
    { AlarmDetectionLoadingFlow(showLoading)(this) }

/**
 * The callback resumes the continuation with the page of alarm messages.
 */
internal fun alarmDetectionCallback(continuation: CancellableContinuation<ResponseBean<MessageListBean>>) =
    AlarmMessageListCallback(continuation)

internal suspend fun DeviceLiveMessageListViewModel.deleteMessageWithTypeBody(
    mIds: List<String>, type: Int, mSrcIds: List<String>, signSelect: Boolean
) = DeleteMessageFlow(mIds, type, mSrcIds, signSelect, this)()

/**
 * No showLoading is passed, so emitAfterLoadingDelay's default applies.
 */
internal fun deleteMessageRequest(): suspend FlowCollector<Int>.() -> Unit = { emitAfterLoadingDelay() }

/**
 * The Throwable is dropped; onDeleteMessageError is the only report of the failure.
 */
internal fun deleteMessageCatchHandler(model: DeviceLiveMessageListViewModel):
    suspend FlowCollector<ResponseBean<DelResultBean>>.(Throwable) -> Unit = { model.onDeleteMessageError() }

/**
 * The loading that shows depends on msgType.
 */
internal fun deleteMessageStartHandler(model: DeviceLiveMessageListViewModel, msgType: Int):
    suspend FlowCollector<ResponseBean<DelResultBean>>.() -> Unit = { model.showDeleteLoading(msgType) }

/** The days of [month] that hold alarm messages of the camera, into msgDateResult. */
internal suspend fun DeviceLiveMessageListViewModel.queryMotionDaysByMonthBody(
    showLoading: Boolean, deviceId: String, year: Int, month: Int
) = loadMotionDays(showLoading, deviceId, year, month)

/**
 * Collecting into the outer collector passes every emission straight through.
 */
internal fun queryMotionDaysByMonthLoading(showLoading: Boolean): suspend FlowCollector<Int>.() -> Unit =
    { MotionDaysLoadingFlow(showLoading).collect(this) }

internal fun motionDaysErrorHandler(model: DeviceLiveMessageListViewModel):
    suspend FlowCollector<ResponseBean<List<String>>>.(Throwable) -> Unit = { MotionDaysErrorHandler(model).handle(this, it) }

internal fun motionDaysStartHandler(showLoading: Boolean, model: DeviceLiveMessageListViewModel):
    suspend FlowCollector<ResponseBean<List<String>>>.() -> Unit = { MotionDaysShowLoading(showLoading, model).handle(this) }

/**
 * A null cause, which means normal completion, is replaced with a new Exception because the
 * handler takes a non-null one.
 */
internal fun motionDaysCompletionHandler(showLoading: Boolean, model: DeviceLiveMessageListViewModel):
    suspend FlowCollector<ResponseBean<List<String>>>.(Throwable?) -> Unit =
    { MotionDaysDismissLoading(showLoading, model).handle(this, it ?: Exception()) }

/** The view model, handed down the clip query's steps. */
internal fun DeviceLiveMessageListViewModel.queryRecordTimeSliceByDaySource() = flow { emit(this@queryRecordTimeSliceByDaySource) }

/** Connects the camera unless a connection is under way. */
internal fun Flow<DeviceLiveMessageListViewModel>.transformTimeSliceByDay(devID: String) = transform { model ->
    val p2p = model.mAppService!!.cameraP2P!!
    // When a connect is already under way, the step goes on without waiting. Otherwise it waits
    // for the answer but does not use its value.
    if (!p2p.isConnecting) {
        suspendCancellableCoroutine<ResponseBean<Any>> { p2p.connect(devID, TimeSliceResultCallback(model, it)) }
    }
    // Emitted in both branches, so the next step always runs after the connect check.
    emit(model)
}

/** The camera's recorded slices of the day, as it answers them. */
internal fun Flow<DeviceLiveMessageListViewModel>.transformTimeSliceByDayMonth(year: Int, month: Int, day: Int) =
    transform { model ->
        emit(suspendCancellableCoroutine<String> {
            // The !! operators throw NullPointerException when mAppService or its cameraP2P is
            // null.
            model.mAppService!!.cameraP2P!!.queryRecordTimeSliceByDay(year, month, day, TimeSliceStringCallback(it))
        })
    }

/** The slice that holds [time] (s), or none. */
internal fun Flow<String>.transformTimeSliceByDayTime(time: Int): Flow<ResponseBean<TimePieceBean>> =
    flow { collect(RecordTimeSliceParser(this, time)) }

internal fun DeviceLiveMessageListViewModel.queryRecordTimeSliceByDayTimeout() = onQueryRecordTimeSliceByDayError()

internal fun DeviceLiveMessageListViewModel.queryRecordTimeSliceByDayStart() = queryRecordTimeSliceByDayOnStart()

/**
 * The flag names the dialog that this dismisses.
 */
internal fun DeviceLiveMessageListViewModel.queryRecordTimeSliceByDayComplete() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "queryRecordTimeSliceByDay" })
}

/**
 * Each result replaces the last one, whatever its status.
 */
internal fun DeviceLiveMessageListViewModel.queryRecordTimeSliceByDayCollector() =
    FlowCollector<ResponseBean<TimePieceBean>> { queryRecordTimeSliceByDayResult.value = it }
