/*
 * Hands each emitted response straight to the view model without filtering or transformation.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 将结果写入changePrivacyModeResult
 */
class ChangePrivacyModeCollector(private val model: DeviceSettingViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        // Each emission replaces the stored value, so only the latest response stays visible.
        model.changePrivacyModeResult.value = value
    }
}
