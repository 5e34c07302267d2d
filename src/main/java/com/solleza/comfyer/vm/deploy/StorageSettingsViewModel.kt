/*
 * Holds a storage card's capacity figures and runs the format and unmount commands for a device.
 * initService must be called first: formatStorage and removeStorage do nothing while the service
 * is null. Each command runs as a one-shot flow. A short delay comes first, then one DP is
 * published with the value true and the flow suspends until the callback answers. The outcome
 * reaches the result LiveData as a ResponseBean whose status is 200 or -1, with a loading dialog
 * shown and dismissed around it. getDeviceStorage parses a pipe-separated capacity string into
 * three formatted LiveData values.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.FileUtils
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

/**
 * 存储设备
 * */
class StorageSettingsViewModel : BaseViewModel() {

    // 设备服务
    private var mAppService: AppService? = null

    // 总容量
    val totalCapacityResult = MutableLiveData<String>()

    // 已用容量
    val usedCapacityResult = MutableLiveData<String>()

    // 剩余容量
    val remainingCapacityResult = MutableLiveData<String>()

    // 格式化
    val formatStorageResult = MutableLiveData<ResponseBean<Any>>()

    // 移除
    val removeStorageResult = MutableLiveData<ResponseBean<Any>>()


    /**
     * 初始化AppService服务
     *
     */
    fun initService(appService: AppService?) {
        // A null service is accepted here, and it leaves formatStorage and removeStorage as silent
        // no-ops.
        mAppService = appService
    }

    /**
     * 格式化存储
     *
     */
    fun formatStorage() {
        // Without a service this returns at once: no dialog appears and formatStorageResult is not
        // updated.
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                // Waits for the loading animation time before sending the command. The single
                // dummy value 0 only triggers the transform below.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // Suspends until the callback fires. onSuccess resumes with a status-200 bean,
                    // and onError resumes with an exception that the catch below handles.
                    val res: ResponseBean<Any> = suspendCancellableCoroutine { cot ->
                        mAppService!!.publishDps("sd_format", true, object : IResultCallback {
                            override fun onError(code: String?, error: String?) {
                                LogUtils.e("formatStorage onError code=$code error=$error")
                                cot.resumeWithException(TuyaErrorException(code, error))
                            }

                            override fun onSuccess() {
                                LogUtils.e("formatStorage onSuccess")
                                val res = ResponseBean<Any>()
                                res.status = 200
                                safeResume(cot, res)
                            }
                        })
                    }
                    // Emits the bean built in onSuccess, which collect then posts.
                    emit(res)
                }.flowOn(Dispatchers.Main)
                .catch {
                    // Any exception in the chain, including the callback's onError, becomes a
                    // status -1 bean set directly. Observers therefore get either 200 or -1.
                    val res = ResponseBean<Any>()
                    res.status = -1
                    formatStorageResult.value = res
                }.onStart {
                    // Runs before the delay, so the dialog is already visible while the animation
                    // time passes.
                    loadingChange.showDialog.value =
                        LoadingChangeBean().apply { flag = "formatStorage" }
                }.onCompletion {
                    // onCompletion runs on success, failure and cancellation, so the dialog is
                    // dismissed in every case.
                    loadingChange.dismissDialog.postValue(
                        LoadingChangeBean().apply {
                            flag = "formatStorage"
                        })
                }.collect {
                    formatStorageResult.value = it
                }
        }
    }

    /**
     * 移除存储
     *
     */
    fun removeStorage() {
        // Same flow as formatStorage, but it publishes "sd_umount" and reports through
        // removeStorageResult.
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    val res: ResponseBean<Any> = suspendCancellableCoroutine { cot ->
                        mAppService!!.publishDps("sd_umount", true, object : IResultCallback {
                            override fun onError(code: String?, error: String?) {
                                // The error code and message are not passed on. The catch still
                                // turns this into status -1.
                                cot.resumeWithException(TuyaErrorException("", ""))
                            }

                            override fun onSuccess() {
                                val res = ResponseBean<Any>()
                                res.status = 200
                                safeResume(cot, res)
                            }
                        })
                    }
                    emit(res)
                }.flowOn(Dispatchers.Main)
                .catch {
                    val res = ResponseBean<Any>()
                    res.status = -1
                    removeStorageResult.value = res
                }.onStart {
                    loadingChange.showDialog.value =
                        LoadingChangeBean().apply { flag = "formatStorage" }
                }.onCompletion {
                    loadingChange.dismissDialog.postValue(
                        LoadingChangeBean().apply {
                            flag = "formatStorage"
                        })
                }.collect {
                    removeStorageResult.value = it
                }
        }
    }

    /**
     * 获取设备存储
     * */
    fun getDeviceStorage(storageDps: String?) {
        if (storageDps.isNullOrEmpty()) return
        // For example, "1048576|524288|524288" gives three fields in total, used and remaining
        // order. Missing trailing fields become "".
        val array = storageDps.split("|")
        val total = if (array.isNotEmpty()) array[0] else ""
        val used = if (array.size > 1) array[1] else ""
        val residual = if (array.size > 2) array[2] else ""
        // Each field is parsed in its own try, so one bad or empty field does not block the
        // others. On failure, toLong throws NumberFormatException and that LiveData keeps its
        // previous value.
        try {
            totalCapacityResult.value = FileUtils.getInstance().conversion_KB(total.toLong())
        } catch (_: Exception) {
        }
        try {
            usedCapacityResult.value = FileUtils.getInstance().conversion_KB(used.toLong())
        } catch (_: Exception) {
        }
        try {
            remainingCapacityResult.value = FileUtils.getInstance().conversion_KB(residual.toLong())
        } catch (_: Exception) {
        }
    }

}
