/*
 * Converts any failure of the privacy-mode request into a response carrying status -1.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 出错时发送状态为-1的结果
 */
class ChangePrivacyModeError(private val model: DeviceSettingViewModel) {

    /**
     * The exception is discarded and nothing is emitted downstream; the fallback goes straight to
     * the view model.
     */
    suspend operator fun FlowCollector<ResponseBean<Any>>.invoke(e: Throwable) {
        model.changePrivacyModeResult.value = ResponseBean<Any>().apply {
            this.status = -1
        }
    }
}
