/*
 * Turns the SDK's firmware-info callback into a suspended coroutine for one query. A success
 * resumes with status 200 and the list of upgrade entries. A failure resumes by throwing the SDK's
 * code and message, which the awaiting flow's catch receives.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.sdk.api.IGetOtaInfoCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * The pump's firmware query of BasicFunctionInfoTransformCollector: status 200 with the firmware
 * list, or the SDK's error thrown.
 */
class FirmwareUpgradeInfoCallback(
    private val continuation: CancellableContinuation<ResponseBean<List<UpgradeInfoBean>>>
) : IGetOtaInfoCallback {

    override fun onSuccess(upgradeInfoBeans: List<UpgradeInfoBean>) {
        // The list is stored as given, so an empty list also comes back as status 200.
        continuation.safeResume(ResponseBean<List<UpgradeInfoBean>>().apply {
            status = 200
            data = upgradeInfoBeans
        })
    }

    override fun onFailure(errorCode: String?, errorMessage: String?) {
        // The continuation can be resumed only once, so only one of these two methods may run per
        // instance.
        continuation.resumeWithException(TuyaErrorException(errorCode, errorMessage))
    }
}
