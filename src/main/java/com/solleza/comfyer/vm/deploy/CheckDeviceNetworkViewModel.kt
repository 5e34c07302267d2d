/*
 * Runs two checks for a device as coroutine flows on the view model's lifecycleScope, wrapping
 * callback-based device APIs in suspendCancellableCoroutine and publishing the outcomes through
 * LiveData. checkDeviceNetwork needs initService to have supplied a non-null AppService first. It
 * opens a P2P connection, then fetches device detail info, and reports failure or timeout through
 * mDisconnectResult. getDeviceDetailInfo only fetches detail info and reports through
 * deviceDetailInfoResult, with status -1 on any error. Both methods show a loading dialog on start
 * and dismiss it on completion, each tagged with a flag naming the method.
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
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.device.info.sdk.api.DeviceDetailInfoCallback
import com.calverex.smart.device.info.sdk.bean.DeviceDetailInfo
import com.calverex.smart.thingdevicedetailkit.ThingDeviceDetailKit
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * deviceDetailInfoResult is written by both check methods, so an observer cannot tell from the
 * value alone which method produced it.
 */
class CheckDeviceNetworkViewModel : BaseViewModel() {

    // 设备网络状态获取的结果
    val deviceDetailInfoResult = MutableLiveData<ResponseBean<DeviceDetailInfo>>()
    /**
     * Set only by initService; checkDeviceNetwork checks it for null on entry and then reads it
     * with !!.
     */
    private var mAppService: AppService? = null
    /**
     * Becomes true when any step of checkDeviceNetwork throws or times out, and false once detail
     * info arrives.
     */
    val mDisconnectResult = MutableLiveData<Boolean>()


    fun checkDeviceNetwork(devId: String) {
        // Without a service, nothing runs: no dialog is shown and neither LiveData changes.
        if (mAppService == null)
            return
        lifecycleScope?.launch {
            flow {
                // Waits 1500 ms before connecting, inside the same timeout window as the later
                // steps.
                delay(1500)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                // If getCameraP2P() returns null, connect is never called and no callback is
                // registered, so only the timeout below ends this wait.
                val result = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    mAppService!!.getCameraP2P()
                        ?.connect(devId, object : OperationDelegateCallBack {
                            override fun onSuccess(
                                sessionId: Int,
                                requestId: Int,
                                data: String
                            ) {
                                LogUtils.e("=======================================2")
                                LogUtils.e("checkDeviceNetwork->设备连接成功")
                                // The status-200 bean is emitted only to move the chain on to the
                                // detail step; nothing reads it later.
                                continuation.safeResume(ResponseBean<Any>().apply {
                                    status = 200
                                })
                            }

                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                                LogUtils.e("=======================================3")
                                LogUtils.e("requestWifiSignal-> errCode=$errCode ")
                                LogUtils.e("checkDeviceNetwork->设备连接失败")
                                // Resuming with an exception skips the detail step and goes
                                // straight to catch, which sets mDisconnectResult to true.
                                continuation.resumeWithException(
                                    TuyaErrorException(
                                        errCode.toString(),
                                        ""
                                    )
                                )
                            }
                        })
                }
                emit(result)
            }.flowOn(Dispatchers.Main).transform {
                // This step runs only after the connect callback succeeded.
                LogUtils.e("=======================================4")
                val result =
                    suspendCancellableCoroutine<ResponseBean<DeviceDetailInfo>> { continuation ->
                        ThingDeviceDetailKit.getInstance().deviceInfoManager.getDeviceDetailInfo(
                            devId,
                            object : DeviceDetailInfoCallback {
                                override fun onDeviceDetailInfoResult(deviceDetailInfo: DeviceDetailInfo?) {
                                    if (deviceDetailInfo != null) {
                                        // Both LiveData values are posted from inside the callback
                                        // before resuming, so observers get the result even though
                                        // the final collect ignores it.
                                        mDisconnectResult.postValue(false)
                                        LogUtils.e("=======================================5")
                                        deviceDetailInfoResult.postValue(ResponseBean<DeviceDetailInfo>().apply {
                                            status = 200
                                            data = deviceDetailInfo
                                        })
                                        continuation.safeResume(ResponseBean<DeviceDetailInfo>().apply {
                                            status = 200
                                            data = deviceDetailInfo
                                        })
                                    } else {
                                        LogUtils.e("=======================================6")
                                        // A null detail result counts as a failure and ends in
                                        // catch as well.
                                        continuation.resumeWithException(
                                            TuyaErrorException(
                                                "", ""
                                            )
                                        )
                                    }
                                }
                            })
                    }
                emit(result)
            }.flowOn(Dispatchers.Main)
                .timeout(AppConfig.FLOW_TIMEOUT)
                .catch {
                    // Any upstream exception reaches this block, whether from a timeout or from
                    // either callback.
                    mDisconnectResult.value = true
                }
                .onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        flag = "checkDeviceNetwork"
                    }
                }
                .onCompletion {
                    // onCompletion runs after both success and failure, so the dialog flagged
                    // checkDeviceNetwork is dismissed either way.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        flag = "checkDeviceNetwork"
                    })
                }
                .collect {}
        }
    }


    /**
     * Unlike checkDeviceNetwork, this method needs no AppService and has no timeout, so it waits
     * as long as the callback takes.
     */
    fun getDeviceDetailInfo(deviceId: String) {
        lifecycleScope?.launch {
            flow {
                // AppConfig.LOADING_ANIMATION_TIME sets the pause before the request.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                val result =
                    suspendCancellableCoroutine<ResponseBean<DeviceDetailInfo>> { continuation ->
                        ThingDeviceDetailKit.getInstance().deviceInfoManager.getDeviceDetailInfo(
                            deviceId,
                            object : DeviceDetailInfoCallback {
                                override fun onDeviceDetailInfoResult(deviceDetailInfo: DeviceDetailInfo?) {
                                    // A non-null result resumes with status 200; a null result
                                    // resumes with an exception, which leads to the -1 status in
                                    // catch.
                                    if (deviceDetailInfo != null) {
                                        continuation.safeResume(ResponseBean<DeviceDetailInfo>().apply {
                                            status = 200
                                            data = deviceDetailInfo
                                        })
                                    } else {
                                        continuation.resumeWithException(
                                            TuyaErrorException(
                                                "", ""
                                            )
                                        )
                                    }
                                }
                            })
                    }
                emit(result)
            }.flowOn(Dispatchers.Main)
                .catch {
                    // Only the status is set on failure, so data stays at the bean's default.
                    deviceDetailInfoResult.value = ResponseBean<DeviceDetailInfo>().apply {
                        status = -1
                    }
                }
                .onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        flag = "getDeviceDetailInfo"
                    }
                }
                .onCompletion {
                    // The dialog is dismissed on both success and failure.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        flag = "getDeviceDetailInfo"
                    })
                }
                .collect {
                    // On success, this delivers the bean with status 200 and the detail info.
                    deviceDetailInfoResult.value = it
                }
        }
    }

    /**
     * Must be called before checkDeviceNetwork; passing null makes later checkDeviceNetwork calls
     * do nothing.
     */
    fun initService(mAppService: AppService?) {
        this.mAppService = mAppService
    }

}
