/*
 * Creates and edits do-not-disturb timers through the home SDK message instance, each in a
 * coroutine launched from the view model's lifecycle scope. Both methods use the same flow: wait
 * out the loading-animation time on IO, turn the SDK callback into a suspending call, and post the
 * outcome to a LiveData field. A loading dialog is shown when the flow starts and dismissed when
 * it completes. A failed call is reported as a response with status -1 rather than thrown.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDataCallback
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

class AddDndViewModel : BaseViewModel(){
    /**
     * Gets status 200 with the SDK's Long result on success, or status -1 with no data when the
     * call fails.
     */
    val addDNDWithStartTimeResult : MutableLiveData<ResponseBean<Long>> = MutableLiveData();
    /**
     * Gets status 200 with the SDK's Boolean result on success, or status -1 when the call fails.
     */
    val modifyDNDWithTimerIdResult : MutableLiveData<ResponseBean<Boolean>> = MutableLiveData();
    fun addDNDWithStartTime(startTime : String, endTime : String, devIds : String, loops : String) {
        // If lifecycleScope is null, the safe call skips the launch, so no dialog, request or
        // result ever appears.
        lifecycleScope?.launch {
            flow {
                // The SDK request waits behind this delay, so the dialog from onStart stays up for
                // at least LOADING_ANIMATION_TIME.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
            .transform {
               // Suspends until the SDK calls onSuccess or onError; an error resumes with an
               // exception that the catch below turns into status -1.
               val temp = suspendCancellableCoroutine<ResponseBean<Long>> { cancellableContinuation ->
                    ThingHomeSdk.getMessageInstance().addDNDWithStartTime(startTime,endTime,devIds,loops,object : IThingDataCallback<Long?>{
                        override fun onError(errorCode: String?, errorMessage: String?) {
                            LogUtils.e("errorCode = ${errorCode}  errorMessage=${errorMessage}")
                            // The SDK error code and message are only logged here, because the
                            // thrown exception carries empty strings.
                            cancellableContinuation.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess(result: Long?) {
                            LogUtils.e("onSuccess   result = ${result}  ")
                            val response = ResponseBean<Long>()
                            response.status = 200
                            response.data = result
                            cancellableContinuation.safeResume(response)
                        }
                    })
                }
                emit(temp)
            }.flowOn(Dispatchers.Main)
            .catch {
                // Catch handles only exceptions from the stages above it, so a failed call sets
                // this result and nothing reaches collect.
                val response = ResponseBean<Long>()
                response.status = -1
                addDNDWithStartTimeResult.value = response
            }
            .onStart {
                // onStart runs before the upstream delay, so the dialog appears at once; the flag
                // tags the show and dismiss events with this call.
                val loadingBean = LoadingChangeBean()
                loadingBean.flag = "addDNDWithStartTime"
                loadingChange.showDialog.value = loadingBean
            }
            .onCompletion {
                val loadingBean = LoadingChangeBean()
                loadingBean.flag = "addDNDWithStartTime"
                // onCompletion runs after success, a caught failure or cancellation, so the dialog
                // is always dismissed.
                loadingChange.dismissDialog.postValue(loadingBean)
            }.collect {
                // Only a successful SDK response reaches collect, so this value always has status
                // 200.
                addDNDWithStartTimeResult.value = it
            }
        }
    }

    fun modifyDNDWithTimerId(id : Long, startTime : String, endTime : String, devIds : String, loops : String) {
        LogUtils.e("DND->startTime=${startTime},endTime=${endTime},devIds=${devIds},loops=${loops}")
        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // Same callback bridge as in addDNDWithStartTime, with id choosing which
                    // existing timer the SDK modifies.
                    val temp = suspendCancellableCoroutine<ResponseBean<Boolean>> { cancellableContinuation ->
                        ThingHomeSdk.getMessageInstance().modifyDNDWithTimerId(id,startTime,endTime,devIds,loops,object : IThingDataCallback<Boolean?> {
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                LogUtils.e("errorCode = ${errorCode}  errorMessage=${errorMessage}")
                                cancellableContinuation.resumeWithException(TuyaErrorException("", ""))
                            }

                            override fun onSuccess(result: Boolean?) {
                                LogUtils.e("onSuccess   result = ${result}  ")
                                val response = ResponseBean<Boolean>()
                                response.status = 200
                                response.data = result
                                cancellableContinuation.safeResume(response)
                            }
                        })
                    }
                    emit(temp)
                }.flowOn(Dispatchers.Main)
                .catch {
                    val response = ResponseBean<Boolean>()
                    response.status = -1
                    modifyDNDWithTimerIdResult.value = response
                }
                .onStart {
                    val loadingBean = LoadingChangeBean()
                    loadingBean.flag = "modifyDNDWithTimerId"
                    loadingChange.showDialog.value = loadingBean
                }
                .onCompletion {
                    val loadingBean = LoadingChangeBean()
                    loadingBean.flag = "modifyDNDWithTimerId"
                    // Uses the same flag as the show event above so that observers can match the
                    // dismiss event to this call.
                    loadingChange.dismissDialog.postValue(loadingBean)
                }.collect {
                    modifyDNDWithTimerIdResult.value = it
                }
        }
    }
}
