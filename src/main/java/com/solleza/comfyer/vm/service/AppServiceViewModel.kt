/*
 * Turns the camera P2P SDK's callback-based connect into a coroutine flow and reports the outcome
 * as a Boolean on one of two event holders. Both methods suspend inside
 * suspendCancellableCoroutine until a connect callback resumes it, run that upstream on
 * Dispatchers.Main, and collect inside lifecycleScope, so a null scope means no result is ever
 * posted. connectDevice maps the callback to a status code and bounds the wait with a timeout.
 * reconnectDevice turns a failure into an exception and retries before giving up. Callers observe
 * connectDeviceResult or reconnectDeviceResult for the answer.
 */
package com.solleza.comfyer.vm.service

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.livedata.SingleLiveEvent
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AppServiceViewModel : BaseViewModel() {

    /**
     * Set only by reconnectDevice: true once a connect succeeds, false after every retry has
     * failed.
     */
    val reconnectDeviceResult = SingleLiveEvent<Boolean>()

    /**
     * Set only by connectDevice: true for status 200, false for a failure callback or a timeout.
     */
    val connectDeviceResult = SingleLiveEvent<Boolean>()

    @ExperimentalCoroutinesApi
    fun connectDevice(mCameraP2P: IThingSmartCameraP2P<Any>?, devId: String) {
        lifecycleScope?.launch {
            flow {
                emit(
                    suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        // A missing camera never resumes here; the timeout below ends the wait
                        mCameraP2P?.connect(devId, object : OperationDelegateCallBack {
                            override fun onSuccess(
                                sessionId: Int,
                                requestId: Int,
                                data: String?,
                            ) {
                                LogUtils.e("connectDevice->设备连接成功")
                                safeResume(continuation, ResponseBean<Any>().apply {
                                    status = 200
                                })
                            }

                            override fun onFailure(
                                sessionId: Int,
                                requestId: Int,
                                errCode: Int,
                            ) {
                                LogUtils.e("connectDevice->设备连接失败  errCode=$errCode")
                                // A failure resumes normally with status -1 rather than throwing,
                                // so the collect block, not catch, reports false in this case.
                                safeResume(continuation, ResponseBean<Any>().apply {
                                    status = -1
                                })
                            }
                        })
                    }
                )
            }.flowOn(Dispatchers.Main)
                .timeout(AppConfig.FLOW_LONG_TIMEOUT)
                .catch {
                    LogUtils.e("catch->")

                    // Reached when the timeout fires or any upstream exception is thrown, because
                    // the flow then never emits a value.
                    connectDeviceResult.value = false
                }
                .collect {
                    connectDeviceResult.value = (it.status == 200)
                }
        }


    }

    @ExperimentalCoroutinesApi
    fun reconnectDevice(mCameraP2P: IThingSmartCameraP2P<Any>?, devId: String) {

        // A null camera returns before anything is launched, so reconnectDeviceResult receives no
        // value at all.
        mCameraP2P ?: return
        lifecycleScope?.launch {
            flow {
                emit(
                    suspendCancellableCoroutine<ResponseBean<Int>> { continuation ->
                        LogUtils.e("reconnectDevice->connect devID=" + devId)
                        mCameraP2P.connect(devId, object : OperationDelegateCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                                LogUtils.e("开始重新连接成功  ")
                                safeResume(continuation, ResponseBean<Int>().apply {
                                    status = 200
                                })
                            }

                            override fun onFailure(
                                sessionId: Int,
                                requestId: Int,
                                errCode: Int,
                            ) {
                                LogUtils.e("开始重新连接失败")
                                // Throwing here, instead of resuming with a status, is what lets
                                // retryWhen see the failure and try again.
                                continuation.resumeWithException(
                                    TuyaErrorException(errCode.toString(),
                                        "")
                                )
                            }

                        })
                    }
                )
            }.flowOn(Dispatchers.Main)
                .retryWhen { cause, attempt ->
                    LogUtils.e("尝试次数  attempt = $attempt")
                    // attempt starts at 0, so the flow is re-collected after the first and second
                    // failures. That allows at most three connect calls before catch runs.
                    return@retryWhen attempt < 2
                }
                .catch {
                    reconnectDeviceResult.value = false
                }
                .collect {
                    // Only a success ever emits, so any value that arrives means the device
                    // connected.
                    reconnectDeviceResult.value = true
                }


        }

    }

}
