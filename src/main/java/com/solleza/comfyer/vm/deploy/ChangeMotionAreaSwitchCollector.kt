/*
 * Turns each upstream Int into one publish of the motion_area_switch data point with the stored
 * isOn value, suspending until the callback answers and then passing a status-200 response to the
 * wrapped collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

class ChangeMotionAreaSwitchCollector(
    private val collector : FlowCollector<ResponseBean<Any>>,
    private val viewModel: MotionAreaSettingViewModel,
    private val isOn: Boolean
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The emitted Int is not used. Each emission suspends here until the callback resumes the
        // continuation, so publishes run one after another.
        val statusTemp = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            viewModel.mAppService!!.publishDps(
                "motion_area_switch",
                isOn,
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        LogUtils.e(
                            "deviceSteering" + "-error" + "  ->  code=" + code + "  error=" + error
                        )
                        // On failure the coroutine resumes with a TuyaErrorException carrying the
                        // code and message, so collect throws and nothing is emitted.
                        continuation.resumeWithException(TuyaErrorException(code, error))
                    }

                    override fun onSuccess() {
                        continuation.safeResume(ResponseBean<Any>().apply {
                            this.status = 200
                            this.data = isOn
                        })
                    }
                })
        }
        collector.emit(statusTemp)
    }

}
