/*
 * Publishes a volume value to the device through an injected AppService and reports the outcome
 * through changeVolumeAdjustmentResult. initService must run first, because changeVolumeAdjustment
 * does nothing while the service is null. Each call waits for the loading animation time,
 * publishes the value, and then posts status 200 on success or -1 on failure, showing a loading
 * dialog around the whole sequence.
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

class VolumeControlViewModel:BaseViewModel(){
    /**
     * Set only by initService; while null, changeVolumeAdjustment returns at once.
     */
    private var mAppService: AppService? = null
    val changeVolumeAdjustmentResult = MutableLiveData<ResponseBean<Any>>()

    fun changeVolumeAdjustment(value:Int){
        if(mAppService == null){
            return
        }
        // The safe call means nothing is launched when lifecycleScope is null.
        lifecycleScope?.launch {
            val openFlow = flow {
                // The single emission after this delay is what triggers the publish below.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                this.emit(0)
            }.flowOn(Dispatchers.IO)

            val resultFolw = flow{
                openFlow.collect{
                    // Turns the callback API into a suspend call; onError resumes with an
                    // exception that the catch below maps to status -1, dropping the error code
                    // and message.
                    val result = suspendCancellableCoroutine<ResponseBean<Any>> {
                        mAppService!!.publishDps("basic_device_volume",value,object : IResultCallback{
                            override fun onError(code: String?, error: String?) {
                                it.resumeWithException(TuyaErrorException("",""))
                            }

                            override fun onSuccess() {
                                val bean = ResponseBean<Any>()
                                bean.status = 200
                                it.safeResume(bean)
                            }
                        })
                    }
                    emit(result)
                }
            }.flowOn(Dispatchers.Main)
                    .catch {
                        val bean = ResponseBean<Any>()
                        bean.status = -1
                        changeVolumeAdjustmentResult.value = bean
                    }
                    .onStart {
                        // The show and dismiss calls use the same flag, so the loading dialog is
                        // shown and dismissed under one key.
                        loadingChange.showDialog.value = LoadingChangeBean().apply {
                            this.flag = "changePictureAdjustment"
                        }
                    }
                    .onCompletion {
                        // onCompletion runs after both success and failure, so the dialog is
                        // always dismissed.
                        loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                            this.flag = "changePictureAdjustment"
                        })
                    }
            resultFolw.collect{
                changeVolumeAdjustmentResult.value = it
            }
        }
    }

    fun initService(appService: AppService?){
        mAppService = appService
    }
}
