/*
 * Builds a selectable list of the device's time zone IDs and changes the user's time zone through
 * the ThingHomeSdk user instance, reporting results through two LiveData fields. setTimezone runs
 * one flow: a loading delay, then updateTimeZone, then updateUserInfo. Each SDK callback is turned
 * into a suspension, so the second call starts only after the first succeeds. A failure anywhere
 * in the chain is reported as status -1 and success as status 200. A loading dialog flagged
 * "setTimezone" is shown when collection starts and dismissed when it ends, whatever the outcome.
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
import com.solleza.hw.data.bean.TimezoneBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import java.util.TimeZone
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

class ChangeTimezoneViewModel : BaseViewModel() {
    //时区列表
    val getTimezoneListResult = MutableLiveData<ArrayList<TimezoneBean>>()
    //更改结果
    val setTimezoneResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Marks the bean whose value equals selectedID; a null or unknown ID leaves every entry
     * unselected. The result is assigned with value, so this must be called on the main thread.
     */
    fun getTimezoneList(selectedID: String?) {
        val result: ArrayList<TimezoneBean> = ArrayList()
        val availableIDs = TimeZone.getAvailableIDs()
        for (availableID in availableIDs) {
            // Passes the same ID for both constructor arguments.
            val bean: TimezoneBean = TimezoneBean(availableID, availableID)
            bean.isSelect = bean.value == selectedID
            result.add(bean)
        }
        getTimezoneListResult.value = result
    }

    //设置时区并且更新用户信息
    fun setTimezone(timezoneId: String){
        LogUtils.e("setTimezone->${timezoneId}")
        // If lifecycleScope is null, nothing runs and neither LiveData is updated.
        lifecycleScope?.launch {
            flow<Int> {
                //模拟loading动画过度
                delay(AppConfig.LOADING_ANIMATION_TIME)
                // The emitted 0 only triggers the next stage; its value is never read.
                emit(0)
            }.flowOn(Dispatchers.IO)
            .transform<Int, ResponseBean<Any>> {
                // Suspends until the SDK callback fires. onError resumes with a
                // TuyaErrorException, which ends the flow and lands in the catch below.
                suspendCancellableCoroutine { cancellableContinuation ->
                    ThingHomeSdk.getUserInstance().updateTimeZone(timezoneId,object :IResultCallback{
                        override fun onSuccess() {
                            val result = ResponseBean<Any>()
                            result.status = 200
                            cancellableContinuation.safeResume(result)
                        }
                        override fun onError(code: String?, error: String?) {
                            LogUtils.e("ThingHomeSdk.getUserInstance().updateTimeZone -> code = ${code}  error = ${error}")
                            cancellableContinuation.resumeWithException(TuyaErrorException(code,error))
                        }
                    })
                }.let {
                    emit(it)
                }
            }
            .flowOn(Dispatchers.Main)
            .transform<ResponseBean<Any>, ResponseBean<Any>> {
                // Runs only after updateTimeZone has emitted, so user info is refreshed only once
                // the time zone change succeeds.
                suspendCancellableCoroutine { cancellableContinuation ->
                    ThingHomeSdk.getUserInstance().updateUserInfo(object : IResultCallback {
                        override fun onSuccess() {
                            val result = ResponseBean<Any>()
                            result.status = 200
                            cancellableContinuation.safeResume(result)
                        }
                        override fun onError(code: String?, error: String?) {
                            LogUtils.e("ThingHomeSdk.getUserInstance().updateUserInfo -> code = ${code}  error = ${error}")
                            cancellableContinuation.resumeWithException(TuyaErrorException(code, error))
                        }
                    })
                }.let {
                    emit(it)
                }
            }
            .flowOn(Dispatchers.Main)
            .catch {
                val result = ResponseBean<Any>()
                result.status = -1
                setTimezoneResult.value = result
            }
            .onStart<ResponseBean<Any>> {
                loadingChange.showDialog.value = LoadingChangeBean().apply {
                    this.flag = "setTimezone"
                }
            }
            .onCompletion {
                loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                    this.flag = "setTimezone"
                })
            }
            .collect {
                // Ignores the emitted bean and sets a fresh status 200.
                val result = ResponseBean<Any>()
                result.status = 200
                setTimezoneResult.value = result
            }
        }
    }
}
