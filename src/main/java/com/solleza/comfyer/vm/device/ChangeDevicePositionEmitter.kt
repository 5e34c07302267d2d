/*
 * Starts the position flow by waiting out the dismiss animation, then emits a single 0 and
 * completes.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 同步转换 preAction 发射器
 *
 * - 延迟
 * - 发射 0
 */
internal class ChangeDevicePositionEmitter : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        delay(AppConfig.W2_LOADING_DISS_ANIMATION_TIME) // 等待加载框消失动画
        collector.emit(0)
    }
}
