/*
 * Sends a forgotten-password verification code and publishes the outcome through LiveData. The
 * user's saved district is read from the Room DAO on the IO dispatcher, falling back to an empty
 * DistrictBean. Its country code and the account's region code go to the home SDK's callback-based
 * send call, which is wrapped as a suspending call on the main dispatcher. Success posts status
 * 200, while any error posts status -1. When showLoading is set, a loading dialog tagged with a
 * flag is shown before the request and dismissed when it finishes.
 */
package com.solleza.app.user.vm.account

import androidx.lifecycle.MutableLiveData

import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.Config
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.DistrictBean
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.DistrictDao
import com.solleza.hw.data.room.DbManager

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class InputForgetPswViewModel : BaseViewModel() {
    private val mDistrictDao: DistrictDao = DbManager.db.districtDao()
    /**
     * Each call that runs sets this to status 200 from collect or to status -1 from catch.
     */
    var sendVerifyCodeResult = MutableLiveData<ResponseBean<Any?>>()

    /**
     * 发送验证码
     */
    fun sendVerifyCode(emailStr: String, type: Int, showLoading: Boolean = false) {
        // When lifecycleScope is null, nothing is sent and no result is posted.
        lifecycleScope?.launch {
            // 查询当前用户选择的国家
            flow {
                // Null when no district is saved, so the country code then comes from a default
                // DistrictBean.
                var bean = mDistrictDao.queryUserDistrict()
                if (bean == null) {
                    bean = DistrictBean()
                }
                // 加载动画
                if (showLoading) {
                    // Holds the request back so the dialog stays on screen for at least the
                    // configured animation time.
                    delay(Config.LOADING_ANIMATION_TIME)
                }
                emit(bean)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // Suspends until one of the two callback methods resumes it.
                    suspendCancellableCoroutine<ResponseBean<Any?>> { continuation ->
                        ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(
                            emailStr,
                            ThingHomeSdk.getUserInstance().user?.domain?.regionCode,
                            it.countryCode,
                            type,
                            object : IResultCallback {
                                override fun onSuccess() {
                                    val result = ResponseBean<Any?>()
                                    result.status = 200
                                    continuation.safeResume(result)
                                }

                                override fun onError(errorCode: String?, errorMessage: String?) {
                                    LogUtils.e("sendVerifyCode -> code= $errorCode  error=$errorMessage")
                                    continuation.resumeWithException(
                                        TuyaErrorException(
                                            errorCode,
                                            errorMessage
                                        )
                                    )
                                }
                            }
                        )
                    }.let {
                        emit(it)
                    }
                }.flowOn(Dispatchers.Main)
                .catch { e ->
                    val result = ResponseBean<Any?>()
                    result.status = -1
                    // Other exception types leave msgCode and message unset.
                    if (e is TuyaErrorException) {
                        result.msgCode = e.errorCode
                        result.message = e.errorMessage
                    }
                    // Placed after both flowOn calls, so this catches failures from both the DAO
                    // query and the SDK call.
                    sendVerifyCodeResult.value = result
                }
                .onStart {
                    if (showLoading) {
                        // Assigning value directly assumes the collector runs on the main thread.
                        loadingChange.showDialog.value =
                            LoadingChangeBean().apply { flag = "sendVerifyCode" }
                    }
                }
                .onCompletion {
                    if (showLoading) {
                        // Runs after success, failure or cancellation, so the dialog is always
                        // dismissed.
                        loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "sendVerifyCode" })
                    }
                }
                .collect {
                    sendVerifyCodeResult.value = it
                }
        }
    }
}
