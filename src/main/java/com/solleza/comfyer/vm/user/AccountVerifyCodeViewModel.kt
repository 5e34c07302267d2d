/*
 * Handles an account email flow: sending a verification code, running a 60-second resend
 * countdown, checking a code and changing the account email. Each operation launches a flow in
 * lifecycleScope. The network or database step runs on IO, and the outcome becomes a ResponseBean
 * posted to a LiveData. Status is 200 on success and -1 on any exception, with code and message
 * copied when the exception is a TuyaErrorException. Loading UI is shown when the flow starts and
 * dismissed when it completes.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class AccountVerifyCodeViewModel : BaseViewModel() {
    internal val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()
    val checkVerifyCodeResponse = MutableLiveData<ResponseBean<Int>>()
    var sendVerifyCodeResult = MutableLiveData<ResponseBean<Any>>()
    val changeUserEmailResult = MutableLiveData<ResponseBean<Any>>()
    val checkVerifyCodeResult = MutableLiveData<ResponseBean<Int>>()
    /**
     * Remaining seconds of the countdown, from 59 after the first second down to 0 after the
     * sixtieth.
     */
    var verifyTimer = MutableLiveData<Int>()

    var timerJob: Job? = null

    /**
     * 0 is set synchronously when the timer is started, 1 when the flow begins and 2 when it
     * completes, whether it ran out or was cancelled.
     */
    var timerStatus = MutableLiveData<Int>()

    /**
     * Emits 1 through 60, one per second, and publishes 60 minus the emitted value; for example,
     * emission 1 shows 59 and emission 60 shows 0.
     */
    fun startVerifyTimer() {
        timerJob = Job()
        timerStatus.value = 0
        // The scope is tied to timerJob rather than lifecycleScope, so cancelling timerJob in
        // finishVerifyTimer is what stops it.
        CoroutineScope(timerJob!!).launch(Dispatchers.Main) {
            flow {
                repeat(60) {
                    delay(1000)
                    emit(it + 1)
                }
            }.flowOn(Dispatchers.IO).onStart {
                timerStatus.value = 1
            }.onCompletion {
                timerStatus.value = 2
            }.collect {
                verifyTimer.value = 60 - it
            }
        }
    }

    /**
     * Cancelling still triggers onCompletion, so timerStatus becomes 2 before the 60 seconds end.
     */
    fun finishVerifyTimer() {
        timerJob?.cancel()
    }

    /**
     * showLoading picks which utility call is used, and when true this view model also shows and
     * dismisses its own loading around the flow.
     */
    fun sendVerifyCode(newEmail: String, type: Int, showLoading: Boolean = false) {
        lifecycleScope?.launch {
            flow {
                val verifyCodeResponse = if (showLoading)
                    UserAccountUtils.sendEmailVerifyCode(newEmail, type)
                else UserAccountUtils.sendEmailVerifyCodeWithoutLoading(newEmail, type)
                emit(verifyCodeResponse)
            }.flowOn(Dispatchers.IO).map {
                // The countdown starts only after the send returned without throwing.
                startVerifyTimer()
                ResponseBean<Any>().apply {
                    status = 200
                }
            }.flowOn(Dispatchers.Main).catch {
                sendVerifyCodeResult.value = ResponseBean<Any>().apply {
                    status = -1
                    if (it is TuyaErrorException) {
                        msgCode = it.errorCode
                        message = it.errorMessage
                    }
                }
            }.onStart {
                if (showLoading)
                    showLoadingExt()
            }.onCompletion {
                if (showLoading)
                    dismissLoadingExt()
            }.collect {
                sendVerifyCodeResult.value = it
            }
        }
    }

    fun changeUserEmail(newEmail: String, code: String) {
        lifecycleScope?.launch {
            flow {
                // The stored user is loaded first, but the next step ignores it and only uses the
                // emission to trigger the SDK call.
                emit(mUserInfoDao.queryUserInfo(true) ?: UserInfoBean())
            }.flowOn(Dispatchers.IO).map {
                // Bridges the SDK callback into a suspending call; onError resumes with a
                // TuyaErrorException, which the catch below turns into status -1.
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.getUserInstance()
                        .updateUserEmail(newEmail, code, object : IResultCallback {
                            override fun onError(errorCode: String?, errorMsg: String?) {
                                continuation.resumeWithException(TuyaErrorException(errorCode, errorMsg))
                            }

                            override fun onSuccess() {
                                val bean = ResponseBean<Any>()
                                bean.status = 200
                                continuation.safeResume(bean)
                            }
                        })
                }
                obj
            }.flowOn(Dispatchers.Main).map {
                // Keep the locally stored account in sync with the new email
                mUserInfoDao.queryUserInfo(true)?.let { userInfo ->
                    userInfo.email = newEmail
                    // Runs on IO through the following flowOn and only after the SDK reported
                    // success, so a failed change leaves the stored email as it was.
                    mUserInfoDao.updateUserInfo(userInfo)
                }
                it
            }.flowOn(Dispatchers.IO).catch {
                changeUserEmailResult.value = ResponseBean<Any>().apply {
                    status = -1
                    if (it is TuyaErrorException) {
                        msgCode = it.errorCode
                        message = it.errorMessage
                    }
                }
            }.onStart {
                showLoadingExt()
            }.onCompletion {
                dismissLoadingExt()
            }.collect {
                changeUserEmailResult.value = it
            }
        }
    }

    /**
     * The utility's return value is discarded; only whether the call throws decides between status
     * 200 and -1.
     */
    fun checkVerifyCode(code: String, type: Int) {
        lifecycleScope?.launch {
            flow {
                emit(UserAccountUtils.checkEmailVerifyCodeWithoutLoading(code, type))
            }.flowOn(Dispatchers.IO).map {
                ResponseBean<Int>().apply {
                    status = 200
                }
            }.flowOn(Dispatchers.Main).catch {
                checkVerifyCodeResult.value = ResponseBean<Int>().apply {
                    status = -1
                    if (it is TuyaErrorException) {
                        msgCode = it.errorCode
                        message = it.errorMessage
                    }
                }
            }.onStart {
                showLoadingExt()
            }.onCompletion {
                dismissLoadingExt()
            }.collect {
                checkVerifyCodeResult.value = it
            }
        }
    }

}
