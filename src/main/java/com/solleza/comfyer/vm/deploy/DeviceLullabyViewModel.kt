/*
 * Holds the lullaby state for a device screen: a fixed six-entry list and three commands (play
 * order, play or stop, track selection) sent to the device through AppService.publishDps.
 * initService must run first, because each command returns at once while the service is null. Each
 * command runs a one-shot flow in lifecycleScope. The flow shows a loading dialog on start and
 * suspends until the publish callback answers. It then sets a status 200 bean on success or a
 * status -1 bean on failure into that command's LiveData, and dismisses the dialog on completion.
 * Views observe the results through the getter methods.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.DeviceLullabyBean
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import java.util.ArrayList
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 *  摇篮曲
 */
class DeviceLullabyViewModel : BaseViewModel(){

    /**
     * Result of the last play-order change: status 200 on success, or -1 for any failure caught in
     * the flow.
     */
    private val changePlayLullabyModeResult = MutableLiveData<ResponseBean<Any>>()
    private val lullabyList = MutableLiveData<ArrayList<DeviceLullabyBean>>()
    private val playOrStopLullabyResult = MutableLiveData<ResponseBean<Any>>()
    private val playSelectLullabyResult = MutableLiveData<ResponseBean<Any>>()


    /**
     * Used by every publish call; it stays null until initService runs.
     */
    internal var mAppService: AppService? = null
    fun initService(appService: AppService?) {
        mAppService = appService
    }

    fun getChangePlayLullabyModeResult(): MutableLiveData<ResponseBean<Any>> {
        return changePlayLullabyModeResult
    }

    fun getLullabyList(): MutableLiveData<ArrayList<DeviceLullabyBean>> {
        return lullabyList
    }

    fun getPlayOrStopLullabyResult(): MutableLiveData<ResponseBean<Any>> {
        return playOrStopLullabyResult
    }

    fun getPlaySelectLullabyResult(): MutableLiveData<ResponseBean<Any>> {
        return playSelectLullabyResult
    }

    // 请求音乐列表
    fun requestLullabyList() {
        // Built locally without asking the device: repeat(6) makes beans from the indexes 0
        // through 5. It is assigned through value, so it must be called on the main thread.
        val intList = arrayListOf<DeviceLullabyBean>()
        repeat(6) {
            intList.add(DeviceLullabyBean(it))
        }
        lullabyList.value = intList
    }

    //设置播放顺序
    fun changePlayLullabyMode(mode: Int) {
        mAppService ?: return

        lifecycleScope?.launch {
            flow() {
                // Waits AppConfig.LOADING_ANIMATION_TIME before publishing, so the dialog shown in
                // onStart stays up for at least that long.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                // Suspends until ChangePlayLullabyModeCallback resumes it. An error resume throws
                // here and is handled by catch. The mode is sent as its decimal string, so 2
                // becomes "2".
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    mAppService?.publishDps("ipc_lullaby_mode", mode.toString(), ChangePlayLullabyModeCallback(continuation))
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                val bean = ResponseBean<Any>()
                bean.status = -1
                changePlayLullabyModeResult.value = bean
            }.onStart {
                val bean = LoadingChangeBean()
                bean.flag = "changePictureAdjustment"
                loadingChange.showDialog.value = bean
            }.onCompletion {
                val bean = LoadingChangeBean()
                bean.flag = "changePictureAdjustment"
                loadingChange.dismissDialog.postValue(bean)
            }.collect {
                // Reached only on success, with the status 200 bean.
                changePlayLullabyModeResult.value = it
            }
        }
    }

    //设置播放状态，true播放，false停止
    fun playOrStopLullaby(status: Boolean) {
        mAppService ?: return

        lifecycleScope?.launch {
            // With no delay, the publish starts at once; the emitted 1 only triggers the
            // transform.
            flow { emit(1) }.flowOn(Dispatchers.IO).transform {
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    mAppService?.publishDps("ipc_lullaby_control", if (status) "1" else "0", object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            continuation.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess() {
                            val bean = ResponseBean<Any>()
                            bean.status = 200
                            continuation.safeResume(bean)
                        }
                    })
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                // On failure a dismiss is posted here, and onCompletion then posts another one
                // with the same flag.
                val bean = LoadingChangeBean()
                // Takes its flags from DeviceInfoViewModel constants, while changePlayLullabyMode
                // uses a literal.
                bean.flag = DeviceInfoViewModel.FLAG_PLAY_OR_STOP_LULLABY
                loadingChange.dismissDialog.postValue(bean)
                val bean1 = ResponseBean<Any>()
                bean1.status = -1
                playOrStopLullabyResult.value = bean1
            }.onStart {
                val bean = LoadingChangeBean()
                bean.flag = DeviceInfoViewModel.FLAG_PLAY_OR_STOP_LULLABY
                loadingChange.showDialog.value = bean
            }.onCompletion {
                val bean = LoadingChangeBean()
                bean.flag = DeviceInfoViewModel.FLAG_PLAY_OR_STOP_LULLABY
                loadingChange.dismissDialog.postValue(bean)
            }.collect {
                playOrStopLullabyResult.value = it
            }
        }
    }

    //选择播放摇篮曲序列
    fun playSelectLullaby(row: Int) {
        mAppService ?: return

        lifecycleScope?.launch {
            flow { emit(1) }.flowOn(Dispatchers.IO).transform {
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    mAppService?.publishDps("ipc_lullaby_list", row.toString(), object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            continuation.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess() {
                            val bean = ResponseBean<Any>()
                            bean.status = 200
                            continuation.safeResume(bean)
                        }
                    })
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                val bean = LoadingChangeBean()
                bean.flag = DeviceInfoViewModel.FLAG_PLAY_SELECT_LULLABY
                loadingChange.dismissDialog.postValue(bean)
                val bean1 = ResponseBean<Any>()
                bean1.status = -1
                playSelectLullabyResult.value = bean1
            }.onStart {
                val bean = LoadingChangeBean()
                bean.flag = DeviceInfoViewModel.FLAG_PLAY_SELECT_LULLABY
                loadingChange.showDialog.value = bean
            }.onCompletion {
                val bean = LoadingChangeBean()
                bean.flag = DeviceInfoViewModel.FLAG_PLAY_SELECT_LULLABY
                loadingChange.dismissDialog.postValue(bean)
            }.collect {
                // Reached only when the publish succeeded.
                playSelectLullabyResult.value = it
            }
        }
    }
}
