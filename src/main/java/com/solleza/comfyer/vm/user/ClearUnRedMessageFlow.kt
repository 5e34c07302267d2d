/*
 * Waits the configured loading-animation time, then passes the given type on unchanged to the
 * collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 清空未读接口
 */
internal suspend fun clearUnRedMessageFlow(type: Int, collector: FlowCollector<Int>) {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    collector.emit(type)
}
