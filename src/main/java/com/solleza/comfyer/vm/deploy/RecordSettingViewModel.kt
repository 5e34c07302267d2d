/*
 * Sends three camera recording settings to a device through AppService.publishDps and reports each
 * outcome on its own LiveData. Each change method does nothing until initService has stored a
 * non-null service. Each one launches a coroutine in lifecycleScope, and nothing runs when that
 * scope is null. Inside the coroutine, a one-item flow starts the chain and the publish callback
 * is turned into a suspending call. The collector then writes a status 200 bean on success, while
 * catch writes a status -1 bean on any failure.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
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

class RecordSettingViewModel : BaseViewModel() {

    /**
     * Null until initService is called; the change methods read it with !! only after checking it
     * here.
     */
    private var mAppService: AppService? = null

    /**
     * Receives status 200 when the record_switch publish succeeds, or -1 when it fails.
     */
    val changeRecordSwitchResult = MutableLiveData<ResponseBean<Any>>()

    val changeLoopRecordResult = MutableLiveData<ResponseBean<Any>>()

    val changeMuteRecordResult = MutableLiveData<ResponseBean<Any>>()


    /**
     * Publishes record_loop with isOn; unlike the other two methods, it has no start delay and
     * shows no loading dialog.
     */
    fun changeLoopRecord(isOn: Boolean) {
        if (mAppService == null) {
            return
        }
        lifecycleScope?.launch {
            flow {
                // The emitted 0 is only a trigger; transform ignores the value and does the
                // publish.
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                // Suspends until the callback fires: onSuccess resumes with a 200 bean, and
                // onError resumes with an exception that the catch below turns into status -1.
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    mAppService!!.publishDps("record_loop", isOn, object : IResultCallback {
                        override fun onError(code: String, error: String) {
                            continuation.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess() {
                            continuation.safeResume(ResponseBean<Any>().apply {
                                status = 200
                            })
                        }

                    })
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                changeLoopRecordResult.value = ResponseBean<Any>().apply {
                    status = -1
                }
            }.onStart {

            }.onCompletion {

            }.collect {
                changeLoopRecordResult.value = it
            }
        }
    }

    fun changeMuteRecord(isOn: Boolean) {
        if (mAppService == null) {
            return
        }
        lifecycleScope?.launch {
            flow {
                // Waits the loading animation time on the IO dispatcher before the publish starts.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    mAppService!!.publishDps("ipc_mute_record", isOn, object : IResultCallback {
                        override fun onError(code: String, error: String) {
                            continuation.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess() {
                            continuation.safeResume(ResponseBean<Any>().apply {
                                status = 200
                            })
                        }

                    })
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                changeMuteRecordResult.value = ResponseBean<Any>().apply {
                    status = -1
                }
            }.onStart {
                // onStart runs before the delay, so the loading dialog is shown before the wait
                // begins.
                loadingChange.showDialog.value = LoadingChangeBean().apply {
                    flag = "changeScreenFlip"
                }
            }.onCompletion {
                // onCompletion runs after success, failure or cancellation, so the dialog is
                // dismissed in each case; postValue allows this from any thread.
                loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                    flag = "changeScreenFlip"
                })
            }.collect {
                changeMuteRecordResult.value = it
            }
        }
    }

    /**
     * Follows the same chain as changeMuteRecord, with the record_switch key, its own result
     * LiveData and its own dialog flag.
     */
    fun changeRecordSwitch(isOn: Boolean) {
        if (mAppService == null) {
            return
        }

        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    mAppService!!.publishDps("record_switch", isOn, object : IResultCallback {
                        override fun onError(code: String, error: String) {
                            continuation.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess() {
                            continuation.safeResume(ResponseBean<Any>().apply {
                                status = 200
                            })
                        }

                    })
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                changeRecordSwitchResult.value = ResponseBean<Any>().apply {
                    status = -1
                }
            }.onStart {
                loadingChange.showDialog.value = LoadingChangeBean().apply {
                    flag = "changeRecordSwitch"
                }
            }.onCompletion {
                loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                    flag = "changeRecordSwitch"
                })
            }.collect {
                changeRecordSwitchResult.value = it
            }
        }
    }

    /**
     * Must be called before any change method; passing null makes them return without doing
     * anything again.
     */
    fun initService(mAppService: AppService?){
        this.mAppService = mAppService
    }
}
