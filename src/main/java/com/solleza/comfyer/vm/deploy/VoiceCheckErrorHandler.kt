/*
 * Marks the voice check as failed by setting changeVoiceCheckResult to a ResponseBean whose status
 * is -1.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

/**
 * VoiceCheck 错误处理
 */
internal class VoiceCheckErrorHandler(
    private val viewModel: DetectionAlarmViewModel
) {
    suspend fun handle() {
        viewModel.changeVoiceCheckResult.value =
            ResponseBean<Any>().apply { this.status = -1 }
    }
}
