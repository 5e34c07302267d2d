/*
 * Opens a P2P camera connection for one device id and reports the result to the view model. Each
 * id emitted by connectDeviceSource is passed to cameraP2P.connect, and the SDK callback resumes
 * the suspended coroutine. Success ends as a status-200 ResponseBean in connectDeviceResult, while
 * any failure or timeout ends as status -1. A loading dialog flagged "connectDevice" is shown on
 * start and dismissed on completion.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transform

class ConnectDeviceWork(
    private val devID: String,
    private val model: MessageVideoViewModel
) {
    suspend operator fun invoke() {
        flow(connectDeviceSource(devID))
            .flowOn(Dispatchers.Main)
            .transform { devId ->
                emit(devId.let { connectId ->
                    suspendCancellableCoroutine<ResponseBean<Any>> {
                        model.mAppService?.cameraP2P!!.connect(
                            connectId,
                            object : OperationDelegateCallBack {
                                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                                    val result = ResponseBean<Any>()
                                    result.status = 200
                                    it.safeResume(result)
                                }

                                // Resuming with an exception sends the failure down the flow,
                                // where catch turns it into status -1.
                                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) =
                                    it.resumeWithException(TuyaErrorException("", ""))
                            }
                        )
                    }
                })
            }
            .flowOn(Dispatchers.Main)
            .timeout(AppConfig.FLOW_DEVICE_CONNET_TIMEOUT)
            .catch {
                // This runs when the callback fails or nothing is emitted within
                // FLOW_DEVICE_CONNET_TIMEOUT, because timeout sits above catch.
                model.connectDeviceResult.value = ResponseBean<Any>().apply {
                    status = -1
                }
            }
            .onStart { model.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "connectDevice" } }
            .onCompletion { model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "connectDevice" }) }
            .collect {
                // Only the status-200 bean from onSuccess reaches this point.
                model.connectDeviceResult.value = it
            }
    }
}
