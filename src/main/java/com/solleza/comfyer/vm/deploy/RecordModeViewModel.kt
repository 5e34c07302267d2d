/*
 * Publishes a "record_mode" value to the device through an injected AppService and reports the
 * result through LiveData. initService must be called before changeDeviceMode, or the call does
 * nothing. Each call shows a loading dialog, waits, publishes, then sets a status 200 or -1
 * ResponseBean and dismisses the dialog under the same flag.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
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

class RecordModeViewModel : BaseViewModel() {

    var mAppService: AppService? = null

    val changeDeviceModeResult: MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    /**
     * 切换设备状态
     */
    fun changeDeviceMode(params: String) {
        // Returns without touching any LiveData, so observers get no result and no dialog appears.
        if(mAppService == null) return
        lifecycleScope?.launch {
            flow<Int> {
                // The wait lets the loading animation show before the publish starts.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // Turns the publish callback into a suspend call; onError resumes with an
                    // exception, which the catch stage below handles.
                    val response = suspendCancellableCoroutine<ResponseBean<Any>> {
                        mAppService!!.publishDps("record_mode", params, object: IResultCallback {
                            override fun onError(code: String?, err: String?) {
                                LogUtils.e("code = ${code}  error = ${err}")
                                // The device's code and message are only logged, so observers see
                                // just status -1.
                                it.resumeWithException(TuyaErrorException("", ""))
                            }

                            override fun onSuccess() {
                                val responseBean = ResponseBean<Any>()
                                responseBean.status = 200
                                it.safeResume(responseBean)
                            }
                        })
                    }
                    emit(response)
                }.flowOn(Dispatchers.Main)
                .catch {
                    val errorBean = ResponseBean<Any>()
                    errorBean.status = -1
                    // Any failure upstream becomes a status -1 bean, and collect is skipped.
                    changeDeviceModeResult.value = errorBean
                }
                .onStart {
                    val showDialog = LoadingChangeBean()
                    showDialog.flag = "changeDeviceMode"
                    loadingChange.showDialog.value = showDialog
                }
                .onCompletion {
                    val showDialog = LoadingChangeBean()
                    showDialog.flag = "changeDeviceMode"
                    // Runs on success, failure or cancellation, so the dialog opened in onStart is
                    // always dismissed.
                    loadingChange.dismissDialog.postValue(showDialog)
                }
                .collect {
                    // On success the bean carries only status 200, with no data.
                    changeDeviceModeResult.value = it
                }
        }
    }

    fun initService(mAppService: AppService?) {
        this.mAppService = mAppService
    }
}
