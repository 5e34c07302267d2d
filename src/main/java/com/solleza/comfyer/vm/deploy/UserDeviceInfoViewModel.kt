/*
 * Fetches the detail record for one device from the device-detail SDK and publishes the outcome
 * through deviceDetailInfo, bracketed by show and dismiss loading events tagged
 * "getDeviceDetailInfo". Each call builds a one-shot flow that waits a fixed time, bridges the SDK
 * callback into a suspending call, and maps any failure to a status of -1.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.device.info.sdk.api.DeviceDetailInfoCallback
import com.calverex.smart.device.info.sdk.bean.DeviceDetailInfo
import com.calverex.smart.thingdevicedetailkit.ThingDeviceDetailKit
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
import kotlin.coroutines.resumeWithException

/**
 * @describe 获取设备详情信息
 */
class UserDeviceInfoViewModel : BaseViewModel() {

    /**
     * Holds the latest result: status 200 with data set on success, or status -1 with no data on
     * any failure.
     */
    val deviceDetailInfo = MutableLiveData<ResponseBean<DeviceDetailInfo>>()

    /**
     * Each call starts an independent request; if lifecycleScope is null nothing runs, not even
     * the loading dialog.
     */
    fun getDeviceDetailInfo(deviceId: String) {
        lifecycleScope?.launch {
            flow {
                // The SDK request only starts after this delay, so the dialog stays up at least
                // LOADING_ANIMATION_TIME; the emitted 0 just triggers the transform.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                // Suspends until the SDK callback fires; cancelling the scope cancels this wait.
                val response =
                    suspendCancellableCoroutine<ResponseBean<DeviceDetailInfo>> { continuation ->
                        ThingDeviceDetailKit.getInstance().deviceInfoManager.getDeviceDetailInfo(
                            deviceId,
                            object : DeviceDetailInfoCallback {
                                override fun onDeviceDetailInfoResult(deviceDetailInfo: DeviceDetailInfo?) {
                                    if (deviceDetailInfo != null) {
                                        continuation.safeResume(
                                            ResponseBean<DeviceDetailInfo>().apply {
                                                status = 200
                                                data = deviceDetailInfo
                                            }
                                        )
                                    } else {
                                        // A null detail becomes an exception so the catch below
                                        // turns it into a -1 result.
                                        continuation.resumeWithException(
                                            TuyaErrorException("", "")
                                        )
                                    }
                                }
                            }
                        )
                    }
                emit(response)
            }.flowOn(Dispatchers.Main).catch {
                val bean = ResponseBean<DeviceDetailInfo>()
                bean.status = -1
                deviceDetailInfo.value = bean
            }.onStart {
                val bean = LoadingChangeBean()
                bean.flag = "getDeviceDetailInfo"
                loadingChange.showDialog.value = bean
            }.onCompletion {
                val bean = LoadingChangeBean()
                bean.flag = "getDeviceDetailInfo"
                loadingChange.dismissDialog.postValue(bean)
            }.collect {
                deviceDetailInfo.value = it
            }
        }
    }
}
