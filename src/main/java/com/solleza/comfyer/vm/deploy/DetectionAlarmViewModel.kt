/*
 * Holds the results of four device-setting changes (voice check, move tracking alarm, motion
 * detection alarm and move alarm sensitivity) as LiveData for a screen to observe. initService
 * must supply an AppService first; until then each change method returns without doing anything.
 * Each change method runs the same flow: show loading, wait LOADING_ANIMATION_TIME, call the
 * AppService method and suspend until its IResultCallback answers, then post a ResponseBean with
 * status 200 on success or -1 on failure, and hide loading when the flow ends. The motion
 * detection path uses ChangeMotionDetectionAlarmCallback instead of an inline callback object.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

class DetectionAlarmViewModel : BaseViewModel() {

    /**
     * Each result receives status 200 when the SDK reports success or status -1 when the request
     * fails; no other field is set, so observers tell the outcome apart by status alone.
     */
    val changeVoiceCheckResult = MutableLiveData<ResponseBean<Any>>()
    val changeMoveTrackingAlarmResult = MutableLiveData<ResponseBean<Any>>()
    val changeMotionDetectionAlarmResult = MutableLiveData<ResponseBean<Any>>()
    val changeMoveAlarmSensitivityResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * Stays null until initService runs; each change method checks it before launching, and reads
     * it again with a safe call inside the coroutine.
     */
    internal var mAppService: AppService? = null

    fun initService(mAppService: AppService?) {
        this.mAppService = mAppService
    }

    /**
     * Example: changeVoiceCheck(true) shows loading, waits LOADING_ANIMATION_TIME on IO, asks
     * AppService to switch voice check on, and sets changeVoiceCheckResult to status 200 or -1
     * depending on which callback fires.
     */
    fun changeVoiceCheck(isOn: Boolean) {
        if (mAppService == null) return
        // lifecycleScope is nullable; when it is null the request is silently skipped.
        lifecycleScope?.launch {
            // let the loading animation play before the request is sent
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                // The emitted 0 only triggers the transform stage; its value is never read.
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // Turns the callback-style SDK call into a suspension: the transform waits
                    // here until onSuccess or onError resumes the continuation, and the
                    // flowOn(Dispatchers.Main) after it makes the SDK call run on the main
                    // dispatcher while the delay above runs on IO.
                    val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        mAppService?.changeVoiceCheck(isOn, object : IResultCallback {
                            override fun onError(code: String?, error: String?) {
                                // The SDK's code and error text are dropped; the exception only
                                // carries the failure down to the catch stage.
                                continuation.resumeWithException(TuyaErrorException("", ""))
                            }

                            override fun onSuccess() {
                                continuation.safeResume(ResponseBean<Any>().apply {
                                    status = 200
                                })
                            }
                        })
                    }
                    emit(obj)
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    // catch sees only failures from the delay and transform stages above it; it
                    // posts status -1 and ends the flow normally, after which onCompletion still
                    // hides the loading shown by onStart.
                    changeVoiceCheckResult.value = ResponseBean<Any>().apply {
                        this.status = -1
                    }
                }
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .collect { changeVoiceCheckResult.value = it }
        }
    }

    /**
     * Same pipeline as changeVoiceCheck, targeting the move tracking alarm and
     * changeMoveTrackingAlarmResult.
     */
    fun changeMoveTrackingAlarm(isOn: Boolean) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            // let the loading animation play before the request is sent
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        mAppService?.changeMoveTrackingAlarm(isOn, object : IResultCallback {
                            override fun onError(code: String?, error: String?) {
                                continuation.resumeWithException(TuyaErrorException("", ""))
                            }

                            override fun onSuccess() {
                                continuation.safeResume(ResponseBean<Any>().apply {
                                    status = 200
                                })
                            }
                        })
                    }
                    emit(obj)
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    changeMoveTrackingAlarmResult.value = ResponseBean<Any>().apply {
                        this.status = -1
                    }
                }
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .collect { changeMoveTrackingAlarmResult.value = it }
        }
    }

    /**
     * Same pipeline, but the SDK answer is handled by ChangeMotionDetectionAlarmCallback, which
     * yields the same 200 result or exception as the inline callbacks.
     */
    fun changeMotionDetectionAlarm(isOn: Boolean) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            // let the loading animation play before the request is sent
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        mAppService?.changeMotionDetectionAlarm(
                            isOn,
                            ChangeMotionDetectionAlarmCallback(continuation)
                        )
                    }
                    emit(obj)
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    changeMotionDetectionAlarmResult.value = ResponseBean<Any>().apply {
                        this.status = -1
                    }
                }
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .collect { changeMotionDetectionAlarmResult.value = it }
        }
    }

    /**
     * Same pipeline for the move alarm sensitivity; option is passed to AppService as given, with
     * no check here.
     */
    fun changeMoveAlarmSensitivity(option: String) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            // let the loading animation play before the request is sent
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        mAppService?.changeMoveAlarmSensitivity(option, object : IResultCallback {
                            override fun onError(code: String?, error: String?) {
                                continuation.resumeWithException(TuyaErrorException("", ""))
                            }

                            override fun onSuccess() {
                                continuation.safeResume(ResponseBean<Any>().apply {
                                    status = 200
                                })
                            }
                        })
                    }
                    emit(obj)
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    changeMoveAlarmSensitivityResult.value = ResponseBean<Any>().apply {
                        this.status = -1
                    }
                }
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .collect { changeMoveAlarmSensitivityResult.value = it }
        }
    }
}
