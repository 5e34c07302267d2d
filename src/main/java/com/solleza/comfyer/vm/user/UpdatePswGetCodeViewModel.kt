/*
 * Reads the stored user record and uses its country code to ask the cloud SDK to send a
 * verification code, publishing outcomes through LiveData rather than return values. Both methods
 * query the DAO on the IO dispatcher and deliver to LiveData in the launching scope.
 * sendVerifyCode then wraps the SDK callback as a suspend call on Main and turns any failure into
 * a status -1 response. When asked, it also shows and later dismisses a loading dialog flagged
 * "sendVerifyCode".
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class UpdatePswGetCodeViewModel() : BaseViewModel() {

    internal val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    val getAccountInfoResult: MutableLiveData<UserInfoBean> = MutableLiveData()
    var sendVerifyCodeResult: MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    fun getAccountInfo() {
        lifecycleScope?.launch {
            flow {
                // A null query result falls back to an empty UserInfoBean, so the collector always
                // receives a value.
                val userDbInfo = mUserInfoDao.queryUserInfo(true) ?: UserInfoBean()
                emit(userDbInfo)
            }.flowOn(Dispatchers.IO)
                .collect { getAccountInfoResult.value = it }
        }
    }

    /**
     * type goes to the SDK unchanged; showLoading controls both the delay before the request and
     * the dialog around it.
     */
    fun sendVerifyCode(newEmail: String, type: Int, showLoading: Boolean = false) {
        lifecycleScope?.launch {
            flow {
                val userDbInfo = mUserInfoDao.queryUserInfo(true) ?: UserInfoBean()

                // The delay runs before emitting, so the SDK request starts only after
                // LOADING_ANIMATION_TIME has passed.
                if (showLoading)
                    //如果需要loading动画，先延迟再返回数据
                    delay(AppConfig.LOADING_ANIMATION_TIME)

                emit(userDbInfo)
            }.flowOn(Dispatchers.IO)
                .transform { userDbInfo ->
                    val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        ThingHomeSdk.getUserInstance()
                            .sendVerifyCodeWithUserName(
                                newEmail,
                                ThingHomeSdk.getUserInstance().user?.domain?.regionCode,
                                userDbInfo.countryCode,
                                type,
                                object : IResultCallback {
                                    // Success carries no payload, so a bean with status 200 is
                                    // built to signal it.
                                    override fun onSuccess() {
                                        val responseBean = ResponseBean<Any>()
                                        responseBean.status = 200
                                        continuation.safeResume(responseBean)
                                    }

                                    override fun onError(code: String?, error: String?) {
                                        LogUtils.e("sendVerifyCode -> code= $code  error=$error")
                                        // Resuming with an exception makes the transform throw,
                                        // and the catch below maps that into a failure response.
                                        continuation.resumeWithException(TuyaErrorException(code, error))
                                    }
                                }
                            )
                    }
                    emit(obj)
                }.flowOn(Dispatchers.Main)
                .catch {
                    // catch emits nothing, so the collect below is skipped on failure and the
                    // result is set here. Only a TuyaErrorException supplies msgCode and message;
                    // any other exception leaves them unset.
                    val responseBean = ResponseBean<Any>()
                    responseBean.status = -1
                    if (it is TuyaErrorException) {
                        responseBean.msgCode = it.errorCode
                        responseBean.message = it.errorMessage
                    }
                    sendVerifyCodeResult.value = responseBean
                }
                .onStart {
                    // onStart runs before the upstream flow, so the dialog appears before the
                    // loading delay begins.
                    if (showLoading) {
                        val loadingChangeBean = LoadingChangeBean()
                        loadingChangeBean.flag = "sendVerifyCode"
                        // 显示 LoadingDialog
                        loadingChange.showDialog.value = loadingChangeBean
                    }
                }
                .onCompletion {
                    // onCompletion runs after success, failure or cancellation, so a shown dialog
                    // is dismissed in each case.
                    if (showLoading) {
                        val loadingChangeBean = LoadingChangeBean()
                        loadingChangeBean.flag = "sendVerifyCode"
                        loadingChange.dismissDialog.postValue(loadingChangeBean)
                    }
                }.collect {
                    sendVerifyCodeResult.value = it
                }
        }
    }
}
