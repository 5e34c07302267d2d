/*
 * Emits a single 0 after waiting LOADING_ANIMATION_TIME, so downstream work starts only after that
 * delay.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 变更移动追踪告警: 延迟发射器函数
 */
internal class ChangeMoveTrackingAlarmDelayEmitter {
    
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        // The delay can be cancelled, and if it is, 0 is never emitted.
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
