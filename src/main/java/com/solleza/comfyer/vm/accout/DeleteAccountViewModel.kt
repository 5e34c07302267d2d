/*
 * Deletes the signed-in cloud account, then clears the local session, and reports the outcome
 * through LiveData. cancelAccount runs one cold flow. It waits on IO, then calls the SDK
 * cancelAccount and the SDK logout on Main, each turned into a suspend call. It then clears user
 * info on IO, and finally logs out the biz bundle and deletes the Firebase messaging token on
 * Main. Any exception becomes a status -1 result, and the "cancelAccount" loading dialog is shown
 * at start and dismissed when the flow ends.
 */
package com.solleza.comfyer.vm.accout

import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.user.api.ILogoutCallback
import com.calverex.smart.bizbundle.initializer.BizBundleInitializer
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

/**
 * 注销账户
 */
class DeleteAccountViewModel : BaseViewModel() {

    val userLogout:MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    /**
     * Used only in the IO stage, after both SDK calls have finished.
     */
    private val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    private val mDeviceDao: UserDeviceDao = DbManager.db.userDeviceDao()

    /**
     * Holds status 200 after a full success, or -1 (with SDK code and message when available)
     * after any failure.
     */
    val cancelAccountResult:MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    /**
     * 注销账号
     */
    fun cancelAccount() {
        // If lifecycleScope is null, nothing runs and no dialog is shown.
        lifecycleScope?.launch {
            flow {
                // Waits AppConfig.LOADING_ANIMATION_TIME before any SDK call; the emitted 0 only
                // triggers the next stage and is never used.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    val responseBean = suspendCancellableCoroutine<ResponseBean<Any>> { continuation->
                        ThingHomeSdk.getUserInstance().cancelAccount(object : IResultCallback {
                            override fun onError(code: String, error: String) {
                                // This exception ends the flow and skips logout and local cleanup;
                                // catch copies its code and message into the result.
                                continuation.resumeWithException(TuyaErrorException(code, error))
                            }

                            override fun onSuccess() {
                                val responseBean = ResponseBean<Any>()
                                responseBean.apply {
                                    status = 200
                                }
                                // Status 200 is the value the collector passes on as success.
                                continuation.safeResume(responseBean)

                            }
                        })
                    }
                    emit(responseBean)
                }
                .flowOn(Dispatchers.Main)
                .transform {
                    val responseBean = suspendCancellableCoroutine<ResponseBean<Any>> { continuation->
                        ThingHomeSdk.getUserInstance()
                            .logout(object : ILogoutCallback {
                                // A logout failure is only logged and then treated like success,
                                // so local cleanup still runs once the account has been cancelled.
                                override fun onError(code: String?, error: String?) {
                                    LogUtils.e("logoutAccount -> code = $code  error = $error")
                                    val responseBean = ResponseBean<Any>()
                                    responseBean.apply {
                                        status = 200
                                    }
                                    continuation.safeResume(responseBean)
                                }

                                override fun onSuccess() {
                                    val responseBean = ResponseBean<Any>()
                                    responseBean.apply {
                                        status = 200
                                    }
                                    continuation.safeResume(responseBean)
                                }
                            })
                    }
                    emit(responseBean)
                }
                .flowOn(Dispatchers.Main)
                .transform<ResponseBean<Any>, ResponseBean<Any>> {
                    // Runs on IO because of the flowOn just after this stage.
                    mUserInfoDao.logout()
                    emit(it)
                }
                .flowOn(Dispatchers.IO)
                .transform<ResponseBean<Any>,ResponseBean<Any>>{
                    // Runs on Main because of the last flowOn; the bean from logout passes through
                    // unchanged.
                    BizBundleInitializer.onLogout(mContext)
                    FirebaseMessaging.getInstance().deleteToken()
                    emit(it)
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    val responseBean =  ResponseBean<Any>()
                    responseBean.apply {
                        status = -1
                    }

                    // For any other exception, msgCode and message keep the ResponseBean defaults
                    // and only status is -1.
                    if (it is TuyaErrorException) {
                        responseBean.msgCode = it.errorCode
                        responseBean.message = it.errorMessage
                    }
                    // catch emits nothing, so collect never runs on failure and the result is set
                    // here instead.
                    cancelAccountResult.value = responseBean
                }
                .onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        flag = "cancelAccount"
                    }
                }
                .onCompletion {
                    // onCompletion runs on success, failure or cancellation, so the dialog is
                    // always dismissed.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        flag = "cancelAccount"
                    })
                }
                .collect{
                    // Receives the 200 bean only when every stage has completed.
                    cancelAccountResult.value = it
                }
        }
    }
}
