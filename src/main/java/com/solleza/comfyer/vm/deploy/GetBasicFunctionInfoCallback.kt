/*
 * Adapts the OTA-info callback to a suspended coroutine. On failure it resumes the coroutine with
 * TuyaErrorException. On success it publishes the upgrade list to getDeviceInfoResult and resumes
 * with a status-200 response.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.sdk.api.IGetOtaInfoCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class GetBasicFunctionInfoCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
    private val model: DeviceSettingViewModel
) : IGetOtaInfoCallback {
    override fun onFailure(code: String?, error: String?) {
        // The SDK's code and error are not passed on; every failure carries empty strings.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(upgradeInfoBeans: List<UpgradeInfoBean>) {
        // The list is posted before resuming, because the response itself carries only the status
        // and not the list.
        model.getDeviceInfoResult.postValue(upgradeInfoBeans)
        continuation.safeResume(ResponseBean<Any>().apply {
            this.status = 200
        })
    }
}
