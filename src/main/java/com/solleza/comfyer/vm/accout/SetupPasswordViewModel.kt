/*
 * Registers an email account from stored sign-up details plus a new password and verification
 * code, then creates a default home for the new account. A single flow chains the steps: load and
 * save the local record, call the SDK's registration, then create the home only if registration
 * returned status 200. Each SDK callback is turned into a suspending result, so the two calls run
 * strictly one after the other. A loading dialog wraps the whole flow, and the final ResponseBean
 * is published through setPasswordResponse.
 */
package com.solleza.comfyer.vm.accout

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.enums.VerifyCodeStatus
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.RegisterInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.room.DbManager
import com.solleza.hw.res.R
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class SetupPasswordViewModel : BaseViewModel(){

    /**
     * Holds the locally stored sign-up record that setUserPassword reads and rewrites.
     */
    internal val mUserInfoDao = DbManager.db.registerInfoDao()

    /**
     * 设置用户密码，内部实际不需要改密码接口
     */
    fun setUserPassword(code: String, pwd: String) {
        // Observers see SENDING before any work starts; setting value this way needs the main
        // thread, and if lifecycleScope is null nothing more runs, so the response stays at
        // SENDING.
        setPasswordResponse.value = ResponseBean(data = VerifyCodeStatus.SENDING.value)
        lifecycleScope?.launch{
            flow {
                var bean: RegisterInfoBean
                // Reusing the stored record carries the earlier country code and email into
                // registration; with no record, a new empty bean is used instead.
                mUserInfoDao.queryUserInfo().let {
                    if (it == null){
                        bean = RegisterInfoBean()
                    } else{
                        bean = it
                    }
                }
                bean.password = pwd
                bean.verifyCode = code
                // Saved before registering, so the new password and code stay stored even if
                // registration then fails.
                mUserInfoDao.addUserInfo(bean)
                emit(bean)
            }.transform {
                // Suspends until one of the two callbacks resumes cont, turning the callback into
                // the single value this stage emits.
                emit(suspendCancellableCoroutine { cont ->
                    // 注册
                    ThingHomeSdk.getUserInstance().registerAccountWithEmail(
                        it.countryCode,
                        it.email,
                        it.password,
                        it.verifyCode,
                        object : IRegisterCallback {
                            override fun onError(code: String?, error: String?) {
                                cont.safeResume(
                                    ResponseBean(
                                        status = -1,
                                        data = VerifyCodeStatus.SEND_FAILED.value,
                                        msgCode = code,
                                        message = error
                                    )
                                )
                            }

                            // The returned user is not used; success only becomes status 200 with
                            // SEND_SUCCESS.
                            override fun onSuccess(user: User?) {
                                // 注册成功后创建一个默认的家庭
                                cont.safeResume(
                                    ResponseBean(
                                        status = 200,
                                        data = VerifyCodeStatus.SEND_SUCCESS.value
                                    )
                                )
                            }
                        }
                    )
                })
            }.flowOn(Dispatchers.Main).transform { bean ->
                if (bean.status != 200) {
                    emit(bean)
                } else {
                    emit(
                        suspendCancellableCoroutine { cont ->
                            ThingHomeSdk.getHomeManagerInstance().createHome(
                                mContext?.getString(R.string.setting_family_def_name), -1.0, -1.0,
                                AppConfig.DEFAULT_GEO_NAME, arrayListOf(AppConfig.DEFAULT_CAMERA_ROOM),
                                object : IThingHomeResultCallback {
                                    override fun onError(
                                        code: String?,
                                        error: String?
                                    ) {
                                        // Rewrites the incoming success bean in place as a
                                        // failure, carrying the SDK's error code and message.
                                        bean.status = -1
                                        bean.data = VerifyCodeStatus.SEND_FAILED.value
                                        bean.msgCode = code
                                        bean.message = error
                                        cont.safeResume(bean)
                                    }

                                    // This parameter hides the outer bean; the created home is not
                                    // used.
                                    override fun onSuccess(bean: HomeBean?) {
                                        cont.safeResume(
                                            ResponseBean(
                                                status = 200,
                                                data = VerifyCodeStatus.SEND_SUCCESS.value
                                            )
                                        )
                                    }
                                })
                        })
                }
            }.flowOn(Dispatchers.Main)
                .onStart {
                    // The same flag is passed on dismissal, which pairs the two dialog events.
                    loadingChange.showDialog.value = LoadingChangeBean(flag = "setUserPassword")
                }.onCompletion {
                    // onCompletion also runs on errors and cancellation, so the dialog is
                    // dismissed in every case; postValue does not require the main thread.
                    loadingChange.dismissDialog.postValue(
                        LoadingChangeBean(
                            flag = "setUserPassword"
                        )
                    )
                }.collect {
                    // One value arrives per call: the result of the last stage that ran.
                    setPasswordResponse.value = it
                }

        }


    }

    /**
     * Receives SENDING, then a final value with status 200 and SEND_SUCCESS or status -1 and
     * SEND_FAILED.
     */
    val setPasswordResponse = MutableLiveData<ResponseBean<Int>>()
}
