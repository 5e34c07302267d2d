/*
 * Loads the locally stored logged-in user and asks the smart-home SDK to send a verification code,
 * reporting results through LiveData. sendVerifyCode first reads the user from Room on the IO
 * dispatcher, then passes that user's country code into the SDK call on the main dispatcher.
 * Success becomes status 200 and any failure becomes status -1 in sendVerifyCodeResult. When
 * showLoading is true, a loading dialog tagged "sendVerifyCode" is shown and later dismissed
 * through the shared loadingChange.
 */
package com.solleza.comfyer.vm.accout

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

class StartDeleteAccountViewModel : BaseViewModel() {

    private val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()


    //向指定邮箱发送验证码结果
    var sendVerifyCodeResult = MutableLiveData<ResponseBean<Any>>()

    //获取用户名
    val mUserInfo = MutableLiveData<UserInfoBean>()

    fun getUserInfo() {
        // If lifecycleScope is null, the safe call skips launch, so neither method does any work
        // or posts any result.
        lifecycleScope?.launch {
            flow {
                // A missing user makes !! throw; the empty catch below swallows it, so mUserInfo
                // simply keeps its previous value.
                val userInfoBean = mUserInfoDao.queryUserInfo(true)!!
                emit(userInfoBean)
            }.flowOn(Dispatchers.IO)
                .catch {

                }
                .collect {
                    mUserInfo.value = it
                }
        }
    }

    /**
     * 发送验证码 type =1(邮箱)|5(手机号)
     * 1.	发送邮箱验证码 验证当前登录账号
     * 2.  修改用户信息的邮箱发送验证码 type为1
     * 3.  修改手机号发送验证码 type为5
     */
    fun sendVerifyCode(newEmail: String, type: Int, showLoading:Boolean=false) {
        lifecycleScope?.launch {
            val userInfoBeanFlow = flow<UserInfoBean> {
                // Unlike getUserInfo, a missing user falls back to an empty UserInfoBean, so the
                // SDK call still runs with that bean's default countryCode.
                val userInfoBean = mUserInfoDao.queryUserInfo(true) ?: UserInfoBean()
                if(showLoading){
                    // The pause runs only when the dialog is shown, giving the loading animation
                    // time to appear before the request starts.
                    delay(AppConfig.LOADING_ANIMATION_TIME)
                }
                emit(userInfoBean)
            }.flowOn(Dispatchers.IO)

            // flowOn(Main) below makes the SDK call and its callback wiring run on the main
            // dispatcher.
            flow {
                userInfoBeanFlow.collect {
                    val user = ThingHomeSdk.getUserInstance()
                    val regionCode = ThingHomeSdk.getUserInstance().user?.domain?.regionCode
                    // Suspends until the SDK callback fires, turning its two callbacks into either
                    // a returned value or a thrown exception.
                    val result =
                        suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                            user.sendVerifyCodeWithUserName(
                                newEmail,
                                regionCode,
                                it.countryCode,
                                type,
                                object : IResultCallback {
                                    override fun onError(code: String?, error: String?) {
                                        LogUtils.e("sendVerifyCode -> code= $code  error=$error")
                                        continuation.resumeWithException(TuyaErrorException(code,error))
                                    }

                                    override fun onSuccess() {
                                        continuation.safeResume(ResponseBean<Any>().apply {
                                            status = 200
                                        })
                                    }
                                })
                        }
                    emit(result)
                }
            }.flowOn(Dispatchers.Main)
                .catch { throwable ->
                    sendVerifyCodeResult.value = ResponseBean<Any>().apply {
                        // Every failure yields status -1; only a TuyaErrorException also carries
                        // an error code and message, so other exceptions leave those unset.
                        status = -1
                        if (throwable is TuyaErrorException) {
                            msgCode = throwable.errorCode
                            message = throwable.errorMessage
                        }
                    }
                }
                .onStart {
                    // This flag must match the one used when dismissing, so the dialog can be
                    // paired with this request.
                    if(showLoading){
                        loadingChange.showDialog.value =
                            (LoadingChangeBean().apply { flag = "sendVerifyCode" })
                    }
                }
                .onCompletion {
                    // onCompletion runs after success and after the handled failure alike, so the
                    // dialog is dismissed in both cases.
                    if(showLoading){
                        loadingChange.dismissDialog.postValue(
                            LoadingChangeBean().apply { flag = "sendVerifyCode" })
                    }
                }
                .collect {
                    // Observers see one value per call: status 200 on success, or the status -1
                    // bean set in catch.
                    sendVerifyCodeResult.value=it
                }
        }
    }
}
