/*
 * Requests a verification code for a new email address and reports the outcome through LiveData.
 * The flow reads the stored user on the IO dispatcher, optionally waits for the loading animation,
 * then suspends on the SDK callback on the main dispatcher. Success becomes a status-200 response
 * and any failure a status -1 response. Both are written to sendVerifyCodeResult, while a loading
 * dialog tagged "sendVerifyCode" is shown and dismissed around the work when requested.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import kotlin.coroutines.resumeWithException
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

class NewEmailViewModel : BaseViewModel() {

    private val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    /**
     * Observers get status 200 on success or -1 on failure; msgCode and message are filled only
     * when the failure is a TuyaErrorException.
     */
    var sendVerifyCodeResult = MutableLiveData<ResponseBean<Any>>()

    fun sendVerifyCode(newEmail: String, type: Int, showLoading: Boolean = false) {
        // When lifecycleScope is null nothing is launched, so no result is ever posted.
        lifecycleScope?.launch {

            flow {
                // With no matching row an empty UserInfoBean is used, so the SDK receives that
                // bean's default countryCode.
                val userInfo = mUserInfoDao.queryUserInfo(true) ?: UserInfoBean()
                if (showLoading) {
                    // The wait happens only when the dialog is shown, keeping it visible for at
                    // least the animation time.
                    delay(AppConfig.LOADING_ANIMATION_TIME)
                }
                emit(userInfo)
            }.flowOn(Dispatchers.IO)
                .transform { userInfo ->
                    suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        ThingHomeSdk.getUserInstance()
                            .sendVerifyCodeWithUserName(
                                newEmail,
                                ThingHomeSdk.getUserInstance().user?.domain?.regionCode,
                                userInfo.countryCode,
                                type,
                                object : IResultCallback {
                                    override fun onError(code: String?, error: String?) {
                                        LogUtils.e("sendVerifyCode -> code= $code  error=$error")
                                        // Resuming with the exception lets the catch operator
                                        // below turn the SDK error into a status -1 response.
                                        continuation.resumeWithException(TuyaErrorException(code, error))
                                    }

                                    override fun onSuccess() {
                                        val originalResponse = ResponseBean<Any>().apply {
                                            this.status = 200
                                        }
                                        // Only the status is set; the response carries no other
                                        // data.
                                        continuation.safeResume(originalResponse)
                                    }

                                })
                    }.run { emit(this) }
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    val originalResponse = ResponseBean<Any>().apply {
                        this.status = -1
                        if (it is TuyaErrorException) {
                            this.msgCode = it.errorCode
                            this.message = it.errorMessage
                        }
                    }
                    // The error result is handled here instead of being rethrown, so collect is
                    // skipped for failures.
                    sendVerifyCodeResult.value = originalResponse
                }.onStart {
                    if (showLoading) {
                        loadingChange.showDialog.value =
                            LoadingChangeBean().apply { this.flag = "sendVerifyCode" }
                    }
                }.onCompletion {
                    if (showLoading) {
                        // onCompletion runs after both success and caught failure, so the dialog
                        // is dismissed either way.
                        loadingChange.dismissDialog.postValue(
                            LoadingChangeBean().apply { this.flag = "sendVerifyCode" })
                    }
                }
                .collect {
                    sendVerifyCodeResult.value = it
                }
        }
    }


}
