/*
 * Runs device timer operations through the ThingHomeSdk timer instance and reports each outcome to
 * observers through LiveData. Both public methods build the same pipeline. A flow waits
 * AppConfig.LOADING_ANIMATION_TIME on the IO dispatcher, then a transform turns the SDK callback
 * into a suspended result on the Main dispatcher. Success yields a bean with status 200, and any
 * failure, through catch, yields a bean with status -1. A loading dialog is shown when collection
 * starts and dismissed on completion, and the show and dismiss calls are paired by the same flag
 * string.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.device.builder.ThingTimerBuilder
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.calverex.smart.sdk.api.IResultCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no state besides the two result LiveData fields, and every call launches its own
 * coroutine, so overlapping calls can deliver their results in any order.
 */
class AddTimingViewModel : BaseViewModel() {


    /**
     * Receives the outcome of addUpdateTimer: status 200 after the SDK reports success, or -1 on
     * failure, with msgCode and message filled only for SDK errors.
     */
    val addUpdateTimerResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Receives the outcome of updateCategoryTimerStatus, using the same 200 / -1 convention as
     * addUpdateTimerResult.
     */
    val delTimerListResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * 修改、新增设备定时
     * @param timeId 如果是修改，需要传定时id，新增时不需要
     * @param taskName 定时任务名称
     * @param devId 设备id
     * @param loops 重复周期
     * @param ations "{\"${onOffBoolKey}\":${onOffBoolValue}, \"${WorkStepDpCode}\":\"${workStep}\"}"
     * @param status 激活状态。0:未激活 1:激活
     * @param aliasName 定时标识字符串
     */
    fun addUpdateTimer(
        timeId: Long?,
        taskName: String,
        devId: String,
        loops: String,
        ations: String,
        status: Int,
        appPush: Boolean,
        aliasName: String
    ) {
        // When lifecycleScope is null the call does nothing at all: no dialog, no SDK request and
        // no result posted.
        lifecycleScope?.launch {
            flow {
                // The SDK request starts only after this delay; the single emitted 0 is just a
                // trigger, and transform ignores its value.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // The flowOn(Dispatchers.Main) below makes this SDK call run on the main
                    // thread, while the delay above stays on IO.
                    val result =
                        suspendCancellableCoroutine<ResponseBean<Any>> { cancellableContinuation ->
                            val timerBean = ThingTimerBuilder.Builder()
                            // A timer id turns the request from creating a timer into updating
                            // one; for example, timeId 42 builds a timer with id 42 and is sent to
                            // updateTimer.
                            if (timeId != null) {
                                timerBean.timerId(timeId)
                            }
                            val build = timerBean.taskName(taskName).devId(devId)
                                .deviceType(TimerDeviceTypeEnum.DEVICE).actions(ations)
                                .loops(loops).aliasName(aliasName).status(status)
                                .appPush(appPush).build()

                            if (timeId != null) {
                                ThingHomeSdk.getTimerInstance()
                                    .updateTimer(build, object : IResultCallback {
                                        override fun onError(
                                            errorCode: String?,
                                            errorMessage: String?
                                        ) {
                                            // An SDK error resumes the coroutine with an
                                            // exception, so emit is skipped and the catch below
                                            // handles it.
                                            cancellableContinuation.resumeWithException(
                                                TuyaErrorException(errorCode, errorMessage)
                                            )
                                        }

                                        override fun onSuccess() {
                                            // The SDK success callback carries no data, so a bean
                                            // with status 200 and no payload is built here.
                                            val responseBean = ResponseBean<Any>()
                                            responseBean.status = 200
                                            cancellableContinuation.safeResume(responseBean)
                                        }

                                    })
                            } else {
                                ThingHomeSdk.getTimerInstance()
                                    .addTimer(build, object : IResultCallback {
                                        override fun onError(
                                            errorCode: String?,
                                            errorMessage: String?
                                        ) {
                                            cancellableContinuation.resumeWithException(
                                                TuyaErrorException(errorCode, errorMessage)
                                            )
                                        }

                                        override fun onSuccess() {
                                            val responseBean = ResponseBean<Any>()
                                            responseBean.status = 200
                                            cancellableContinuation.safeResume(responseBean)
                                        }

                                    })
                            }
                        }
                    emit(result)
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    // Any exception that is not the SDK error type still yields status -1, but it
                    // leaves msgCode and message unset.
                    val errorBean = ResponseBean<Any>()
                    errorBean.status = -1
                    if (it is TuyaErrorException) {
                        errorBean.msgCode = it.errorCode
                        errorBean.message = it.errorMessage
                    }
                    addUpdateTimerResult.value = errorBean
                }
                .onStart {
                    // onStart runs before the upstream delay begins, so the dialog stays up for at
                    // least AppConfig.LOADING_ANIMATION_TIME.
                    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "addUpdateTimer" }
                }
                .onCompletion {
                    // Runs after success and also after catch has handled a failure, so the dialog
                    // is dismissed either way; postValue allows this from whichever thread
                    // completion runs on.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "addUpdateTimer" })
                }
                .collect {
                    // Only reached on success, because a failure is consumed by catch and never
                    // emitted.
                    addUpdateTimerResult.value = it
                }
        }

    }


    /**
     * 启动或者停止设备上所有定时
     * @param taskName 定时任务名称
     * @param devId 设备id
     * @param state 状态
     */
    fun updateCategoryTimerStatus(taskName: String?, devId: String, state: TimerUpdateEnum) {
        // When lifecycleScope is null, nothing happens here either, and delTimerListResult is
        // never updated.
        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // Uses the same callback-to-suspension bridge as addUpdateTimer; taskName may
                    // be null and is passed to the SDK unchanged, and the device type is fixed to
                    // DEVICE.
                    val result =
                        suspendCancellableCoroutine<ResponseBean<Any>> { cancellableContinuation ->
                            ThingHomeSdk.getTimerInstance().updateCategoryTimerStatus(
                                taskName, devId,
                                TimerDeviceTypeEnum.DEVICE, state, object : IResultCallback {
                                    override fun onError(
                                        errorCode: String?,
                                        errorMessage: String?
                                    ) {
                                        // The error is carried as an exception into catch, which
                                        // turns it into a status -1 bean.
                                        cancellableContinuation.resumeWithException(
                                            TuyaErrorException(errorCode, errorMessage)
                                        )
                                    }

                                    override fun onSuccess() {
                                        // A success carries no payload, so only status 200 tells
                                        // observers that the state change went through.
                                        val responseBean = ResponseBean<Any>()
                                        responseBean.status = 200
                                        cancellableContinuation.safeResume(responseBean)
                                    }

                                }
                            )
                        }
                    emit(result)
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    val errorBean = ResponseBean<Any>()
                    errorBean.status = -1
                    if (it is TuyaErrorException) {
                        errorBean.msgCode = it.errorCode
                        errorBean.message = it.errorMessage
                    }
                    // Failures go to the same LiveData as successes, so observers must check
                    // status to tell them apart.
                    delTimerListResult.value = errorBean
                }
                .onStart {
                    // The flag delTimerStatus pairs this show with the dismiss posted in
                    // onCompletion.
                    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "delTimerStatus" }
                }
                .onCompletion {
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "delTimerStatus" })
                }
                .collect {
                    delTimerListResult.value = it
                }
        }
    }

}
