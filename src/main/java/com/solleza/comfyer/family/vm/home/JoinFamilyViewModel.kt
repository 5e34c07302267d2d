/*
 * Joins a home by invite code and publishes the outcome to mJoinFamilyLiveData. A coroutine first
 * waits Config.LOADING_ANIMATION_TIME on the IO dispatcher, then makes the SDK's callback-based
 * join call on the main dispatcher and suspends until the call answers. While this runs, a loading
 * dialog tagged "joinHomeByInviteCode" is shown and then dismissed.
 */
package com.solleza.comfyer.family.vm.home

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.family.common.Config
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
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

class JoinFamilyViewModel : BaseViewModel() {

    /**
     * Set by the final collector on success (status 200) or by the catch block on failure (status
     * -1).
     */
    val mJoinFamilyLiveData: MutableLiveData<ResponseBean<Any>> = MutableLiveData()


    //人为制造等待过程,操作过程需要时间，保证交互
    fun joinHomeByInviteCode(code: String) {
        // lifecycleScope is nullable, so when it is null no join is attempted and nothing is
        // posted.
        lifecycleScope?.launch {
            val baseFlow = flow {
                delay(Config.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
            flow {
                baseFlow.collect {
                    // Suspends until one SDK callback resumes the continuation, turning the
                    // callback result into a return value or a thrown exception.
                    val responseBean = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        ThingHomeSdk.getHomeManagerInstance().joinHomeByInviteCode(code, object : IResultCallback {
                            override fun onError(code: String?, error: String?) {
                                LogUtils.e("joinHomeByInviteCode->code=>" + code + ",error->" + error)
                                // The thrown exception skips emit and reaches the catch operator
                                // below.
                                continuation.resumeWithException(TuyaErrorException(code, error))
                            }

                            override fun onSuccess() {
                                LogUtils.e("joinHomeByInviteCode->onSuccess")
                                val bean = ResponseBean<Any>()
                                bean.status = 200
                                safeResume(continuation, bean)
                            }
                        })

                    }
                    emit(responseBean)
                }
            }.flowOn(Dispatchers.Main)
                .catch { e ->
                    val responseBean = ResponseBean<Any>()
                    responseBean.status = -1
                    if (e is TuyaErrorException) {
                        // Only TuyaErrorException carries a message; any other failure leaves
                        // message unset with status -1.
                        responseBean.message = e.errorMessage
                    }
                    mJoinFamilyLiveData.value = responseBean
                }.onStart {
                    val loadingBean = LoadingChangeBean()
                    loadingBean.flag = "joinHomeByInviteCode"
                    loadingChange.showDialog.value = loadingBean
                }
                .onCompletion {
                    val loadingBean = LoadingChangeBean()
                    loadingBean.flag = "joinHomeByInviteCode"
                    // The catch sits before onCompletion, so the dialog is dismissed after both
                    // success and handled failure.
                    loadingChange.dismissDialog.postValue(loadingBean)
                }
                .collect { data ->
                    mJoinFamilyLiveData.value = data
                }
        }

    }
}
