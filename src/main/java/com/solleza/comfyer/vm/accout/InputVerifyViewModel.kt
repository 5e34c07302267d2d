/*
 * Drives a verification-code screen: it sends a code through the ThingHomeSdk user instance,
 * checks the code the user typed, and runs a countdown before the code can be re-sent. Each SDK
 * request follows the same path. A flow reads stored data from Room on the IO dispatcher. A
 * transform then suspends on the SDK callback, and the mapped ResponseBean is written to a
 * LiveData on the collector. The countdown runs in its own Job, not in lifecycleScope, so it stops
 * only by reaching zero or through finishVerifyTimer.
 */
package com.solleza.comfyer.vm.accout

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.enums.VerifyCodeStatus
import com.solleza.hw.core.enums.VerifyCodeType
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.RegisterInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.DistrictDao
import com.solleza.hw.data.dao.RegisterInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class InputVerifyViewModel : BaseViewModel() {
    var timerJob: Job? = null
    var verifyTimer = MutableLiveData<Int>()
    /**
     * Countdown phase seen by observers: 0 when requested, 1 when the flow starts, 2 from the
     * first tick on, 3 once it has finished or been cancelled.
     */
    var timerStatus = MutableLiveData<Int>()
    // 校验验证码接口
    val checkVerifyCodeResponse = MutableLiveData<ResponseBean<Int>>()
    private val userInfoDao: RegisterInfoDao = DbManager.db.registerInfoDao()
    private val districtDao: DistrictDao = DbManager.db.districtDao()
    //发送验证码接口
    val sendVerifyCodeResponse = MutableLiveData<ResponseBean<RegisterInfoBean>>()


    /**
     * Publishes SENDING at once so the UI can react before any I/O. The result then replaces it:
     * status 200 with SEND_SUCCESS, or status -1 with SEND_FAILED plus the SDK's error code and
     * message.
     */
    fun checkVerifyCode(code: String) {
        checkVerifyCodeResponse.value = ResponseBean<Int>().apply {
            data = VerifyCodeStatus.SENDING.value
        }
        LogUtils.e("checkVerifyCode")
        // If lifecycleScope is null, nothing is launched and checkVerifyCodeResponse stays at
        // SENDING.
        lifecycleScope?.launch {
            flow {
                // With no stored user info, a fresh RegisterInfoBean is used, so the check runs
                // with that bean's default email and countryCode.
                val bean = userInfoDao.queryUserInfo() ?: RegisterInfoBean()
                bean.verifyCode = code
                emit(bean)
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    // The flow emits nothing until one of the two callbacks below resumes the
                    // continuation, which turns the SDK's callback into a single suspended result.
                    emit(suspendCancellableCoroutine<ResponseBean<Int>> { continuation ->
                        ThingHomeSdk.getUserInstance()
                            .checkCodeWithUserName(
                                it.email,
                                "",
                                it.countryCode,
                                it.verifyCode,
                                VerifyCodeType.LOGIN.value,
                                object : IResultCallback {
                                    override fun onError(code: String?, error: String?) {
                                        LogUtils.e("checkCodeWithUserName->onError->$error,code=$code")
                                        safeResume(continuation, ResponseBean<Int>().apply {
                                            status = -1
                                            data = VerifyCodeStatus.SEND_FAILED.value
                                            msgCode = code
                                            message = error
                                        })

                                    }

                                    override fun onSuccess() {
                                        safeResume(continuation, ResponseBean<Int>().apply {
                                            status = 200
                                            data = VerifyCodeStatus.SEND_SUCCESS.value
                                        })
                                    }
                                })

                    })
                }
                .flowOn(Dispatchers.Main)
                .collect {
                    checkVerifyCodeResponse.value = it
                }
        }
    }


    /**
     * 结束倒数计时
     */
    fun finishVerifyTimer() {
        // Cancelling the job still runs the countdown's onCompletion, so timerStatus becomes 3
        // whether the count ended or was stopped.
        timerJob?.cancel()
    }
    /**
     * The country code comes from the stored district and falls back to an empty string when none
     * is saved. It is passed next to the caller's userName, region and type. A failure carries
     * status -1 with the SDK code and message but no data.
     */
    fun sendVerifyCode(userName:String,region:String,type:Int) {
        lifecycleScope?.launch {
            flow {
                emit(districtDao.queryUserDistrict()?.countryCode ?: "")
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    emit(suspendCancellableCoroutine<ResponseBean<RegisterInfoBean>> { continuation ->
                        ThingHomeSdk.getUserInstance()
                            .sendVerifyCodeWithUserName(
                                userName,
                                region,
                                it,
                                type,
                                object : IResultCallback {
                                    override fun onError(code: String?, error: String?) {
                                        LogUtils.e("sendVerifyCode code=$code error=$error")
                                    safeResume(continuation, ResponseBean<RegisterInfoBean>().apply {
                                        status = -1

                                        msgCode = code
                                        message = error
                                    })
                                    }

                                    override fun onSuccess() {
                                    safeResume(continuation, ResponseBean<RegisterInfoBean>().apply {
                                        status = 200
                                    })
                                    }
                                })


                    })
                }
                .flowOn(Dispatchers.Main)
                .onStart { loadingChange.showDialog.value = LoadingChangeBean().apply {
                    flag="sendVerifyCode"
                } }
                .onCompletion { loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                    flag="sendVerifyCode"
                }) }
                .collect {
                    sendVerifyCodeResponse.value = it
                }
        }

    }

    /**
     * Example: if VERIFY_CODE_MAX_TIME were 60, verifyTimer would receive 60, 59, … 0. That is 61
     * values over about 60 seconds, because there is no delay after 0.
     */
    fun startVerifyTimer() {
        timerJob = Job()
        timerStatus.value = 0
        // timerJob cannot be null here because it was assigned two lines above. Launching on Main
        // lets the onStart, collect and onCompletion blocks call setValue directly.
        CoroutineScope(timerJob!!).launch(Dispatchers.Main) {
            flow {
                LogUtils.e("flow=" + Thread.currentThread().name);
                for (i in AppConfig.VERIFY_CODE_MAX_TIME downTo 0) {
                    emit(i);
                    if (i > 0) { //倒计时结束后不用等待了，不然，也浪费事件
                        delay(1000);
                    }
                }
            }.flowOn(Dispatchers.IO)
                .onStart {
                    LogUtils.e("onStart=" + Thread.currentThread().name);
                    timerStatus.setValue(1);

                } //开始
                .onCompletion {
                    LogUtils.e("onCompletion=" + Thread.currentThread().name);
                    timerStatus.setValue(3);
                } //结束
                .collect {
                    LogUtils.e("collect=" + Thread.currentThread().name);
                    verifyTimer.setValue(it)
                    // Setting status 2 only on the first tick keeps timerStatus observers from
                    // being notified once per second.
                    if (timerStatus.value != 2) {
                        timerStatus.setValue(2);
                    }
                };
        }
    }

}
