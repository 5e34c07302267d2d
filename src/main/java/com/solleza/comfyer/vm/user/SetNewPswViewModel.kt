/*
 * Runs two account flows for the new-password screen: logging out, and resetting the email
 * password with a verification code. Each one starts a coroutine flow in lifecycleScope. The flow
 * waits out the loading animation on IO, calls the ThingHomeSdk user API on Main, clears the
 * stored login through UserInfoDao and calls BizBundleInitializer.onLogout. It then publishes a
 * ResponseBean to its LiveData. A loading dialog tagged with the method's flag is shown on start
 * and dismissed on completion, and any upstream failure is reported as status -1.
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
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.user.api.ILogoutCallback
import com.calverex.smart.android.user.api.IResetPasswordCallback
import com.calverex.smart.bizbundle.initializer.BizBundleInitializer
import com.calverex.smart.home.sdk.ThingHomeSdk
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
 * @desc    : 设置新密码
 */
class SetNewPswViewModel : BaseViewModel() {
    /**
     * The flags tag the show and dismiss events on loadingChange, so observers can pair each
     * dialog with the operation that opened it.
     */
    companion object {
        //退出账户
        const val LOG_OUT_FLAG = "logout"

        //重置密码
        const val RESET_EMAIL_PASSWORD_FLAG = "resetEmailPassword"
    }

    //退出账户
    val userLogout = MutableLiveData<ResponseBean<Any>>()

    //重置邮箱密码
    val resetEmailPasswordResult = MutableLiveData<ResponseBean<Any>>()


    private val mDeviceDao: UserDeviceDao = DbManager.db.userDeviceDao()
    /**
     * Both flows use this DAO: resetEmailPassword reads the stored user from it, and both flows
     * clear the login with it.
     */
    var mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    //退出账号
    fun logoutAccount() {
        /*
		利用协程的特性，实现流程控制，下面的代码依次按照顺序执行
		 */
        lifecycleScope?.launch {
            flow {
                // The delay makes the loading dialog stay up for at least LOADING_ANIMATION_TIME,
                // and the emitted 0 only triggers the next stage.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // The callback resumes with status 200 either way, so the flow always goes on
                    // to clear local data.
                    val mResponse = suspendCancellableCoroutine<ResponseBean<Any>> {
                        ThingHomeSdk.getUserInstance().logout(object : ILogoutCallback {
                            override fun onError(code: String?, error: String?) {
                                LogUtils.e("logoutAccount -> code = $code  error = $error")
                                // a failed SDK logout is still treated as logged out
                                it.safeResume(ResponseBean<Any>().apply { status = 200 })
                            }

                            override fun onSuccess() {
                                it.safeResume(ResponseBean<Any>().apply { status = 200 })
                            }
                        })
                    }
                    emit(mResponse)
                }.flowOn(Dispatchers.Main).transform {
                    mUserInfoDao.logout()
                    emit(it)
                }.flowOn(Dispatchers.IO).transform {
                    //退出涂鸦登录
                    BizBundleInitializer.onLogout(mContext)
                    emit(it)
                }.flowOn(Dispatchers.Main).catch {
                    val mResponse = ResponseBean<Any>()
                    mResponse.status = -1
                    userLogout.value = mResponse
                }.onStart {
                    // This uses setValue, so it depends on the collector running on the main
                    // thread, whereas the dismiss below uses postValue.
                    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = LOG_OUT_FLAG }
                }.onCompletion {
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = LOG_OUT_FLAG })
                }.collect {
                    // The emitted response is ignored, and a fresh status 200 is posted.
                    val mResponse = ResponseBean<Any>()
                    mResponse.status = 200
                    userLogout.value = mResponse
                }
        }
    }

    /**
     * 重置密码时，使用验证码重置邮箱密码
     */
    fun resetEmailPassword(newPassword: String, code: String) {
        lifecycleScope?.launch {
            flow {
                // If no user row is returned, an empty UserInfoBean is used, so the SDK receives
                // that bean's default countryCode and email.
                val mUser = mUserInfoDao.queryUserInfo(true) ?: UserInfoBean()
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(mUser)
            }.flowOn(Dispatchers.IO)
                .transform { user ->
                    LogUtils.e("resetEmailPassword -> countryCode =${user.countryCode}  email=${user.email} ")
                    val mResponse =
                        suspendCancellableCoroutine<ResponseBean<Any>> {
                            ThingHomeSdk.getUserInstance().resetEmailPassword(
                                user.countryCode, user.email, code, newPassword,
                                object : IResetPasswordCallback {
                                    override fun onError(code: String?, error: String?) {
                                        LogUtils.e("resetEmailPassword -> onErrorCode =$code,  error=$error")
                                        // Throwing here skips the remaining transforms, so the
                                        // stored login is kept. The catch block then copies
                                        // errorCode and errorMessage into the result.
                                        it.resumeWithException(TuyaErrorException(code, error))
                                    }

                                    override fun onSuccess() {
                                        it.safeResume(ResponseBean<Any>().apply { status = 200 })
                                    }
                                })
                        }

                    emit(mResponse)
                }.flowOn(Dispatchers.Main)
                .transform {
                    //清空用户邮箱密码登录信息
                    mUserInfoDao.logout()
                    //退出涂鸦登录
                    BizBundleInitializer.onLogout(mContext)
                    emit(it)
                }.flowOn(Dispatchers.IO)
                .catch {
                    val mResponse = ResponseBean<Any>()
                    mResponse.status = -1
                    // Other exceptions, such as a DAO failure, give status -1 without msgCode or
                    // message.
                    if (it is TuyaErrorException) {
                        mResponse.msgCode = it.errorCode
                        mResponse.message = it.errorMessage
                    }
                    resetEmailPasswordResult.value = mResponse
                }.onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = RESET_EMAIL_PASSWORD_FLAG }
                }.onCompletion {
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = RESET_EMAIL_PASSWORD_FLAG })
                }.collect {
                    // This posts the bean built in onSuccess, which has status 200.
                    resetEmailPasswordResult.value = it
                }
        }
    }
}
