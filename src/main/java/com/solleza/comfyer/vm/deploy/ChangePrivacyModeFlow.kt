/*
 * Bridges the callback-based publishDps call into a flow. The collector suspends until
 * ChangePrivacyModeCallback resumes the continuation, then emits that response.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 下发隐私模式DP并发射返回结果
 */
class ChangePrivacyModeFlow(private val model: DeviceSettingViewModel, private val flag: Boolean) {

    suspend operator fun FlowCollector<ResponseBean<Any>>.invoke() {
        val emitter = suspendCancellableCoroutine<ResponseBean<Any>> {
            // mAppService must be set before invocation, or the !! throws NullPointerException.
            model.mAppService!!.publishDps("basic_private", flag, ChangePrivacyModeCallback(it))
        }
        emit(emitter)
    }
}
