/*
 * Wraps a downstream collector so that each upstream value, whatever it is, triggers one publish
 * of false to the device data point. The coroutine suspends until the publish callback answers,
 * and only then hands a ResponseBean to the wrapped collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

// Turns the motion area switch off for each upstream value and forwards the publish result.
class ClearMotionAreaSwitchCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val model: MotionAreaSettingViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            model.mAppService!!.publishDps("motion_area_switch", false, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    val errorBean = ResponseBean<Any>()
                    // A failed publish is shown only by status -1. The callback's code and message
                    // are not carried into the bean.
                    errorBean.status = -1
                    safeResume(cont, errorBean)
                }

                override fun onSuccess() {
                    safeResume(cont, ResponseBean())
                }

            })
        }
        // The downstream emit runs after the publish has finished, so results arrive in the same
        // order as the upstream values.
        collector.emit(result)
    }
}
