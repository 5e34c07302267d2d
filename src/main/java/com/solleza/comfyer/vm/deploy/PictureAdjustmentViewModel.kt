/*
 * Sends a device's contrast and brightness settings as data-point publishes through a shared
 * service, and reports each outcome through its own LiveData. Each sender shows a loading dialog
 * tagged with its method name and waits the loading animation time on IO. It then suspends on Main
 * until the publish callback answers and dismisses the dialog with the same tag. initService must
 * be given a non-null service first, or both senders return without effect.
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

class PictureAdjustmentViewModel : BaseViewModel() {



    /**
     * Set only by initService; each sender checks it for null before reading it with a non-null
     * assertion.
     */
    private var mAppService: AppService? = null


    /**
     * Gets status 200 after a successful brightness publish and -1 after a failed one.
     */
    val changePictureAdjustmentResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * Gets status 200 after a successful contrast publish and -1 after a failed one.
     */
    val changeDeviceContrastResult = MutableLiveData<ResponseBean<Any>>()

    fun initService(mService: AppService?) {
        mAppService = mService
    }


    /**
     * Publishes value under the contrast key, with no range check here.
     */
    fun changeDeviceContrast(value: Int) {
        if (mAppService == null) {
            return
        }


        // If lifecycleScope is null, no coroutine starts, so neither the dialog nor a result
        // appears.
        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                // Turns the callback into a suspension: onSuccess resumes with a 200 bean, and
                // onError throws into the catch step below.
                val bbbBean = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
                    mAppService!!.publishDps("ipc_contrast", value, object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            cont.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess() {
                            val bbb = ResponseBean<Any>()
                            bbb.status = 200
                            cont.safeResume(bbb)
                        }
                    })
                }
                emit(bbbBean)
            }.flowOn(Dispatchers.Main)
                .catch {
                    val bbb = ResponseBean<Any>()
                    bbb.status = -1
                    changeDeviceContrastResult.value = bbb

                }.onStart {
                    loadingChange.showDialog.value =LoadingChangeBean().apply {
                        this.flag = "changeDeviceContrast"
                    }
                }.onCompletion {
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        this.flag = "changeDeviceContrast"
                    })

                }
                .collect {
                    changeDeviceContrastResult.value = it
                }
        }
    }


    /**
     * Same pipeline as changeDeviceContrast, but publishes under the brightness key and reports
     * through changePictureAdjustmentResult.
     */
    fun changePictureAdjustment(value: Int) {
        if (mAppService == null) {
            return
        }

        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                val bbbBean = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
                    mAppService!!.publishDps("ipc_bright", value, object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            cont.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess() {
                            val bbb = ResponseBean<Any>()
                            bbb.status = 200
                            cont.safeResume(bbb)
                        }
                    })
                }
                emit(bbbBean)
            }.flowOn(Dispatchers.Main)
                .catch {
                    val bbb = ResponseBean<Any>()
                    bbb.status = -1
                    changePictureAdjustmentResult.value = bbb

                }.onStart {
                    loadingChange.showDialog.value =LoadingChangeBean().apply {
                        this.flag = "changePictureAdjustment"
                    }
                }.onCompletion {
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        this.flag = "changePictureAdjustment"
                    })

                }
                .collect {
                    changePictureAdjustmentResult.value = it
                }
        }
    }


}
