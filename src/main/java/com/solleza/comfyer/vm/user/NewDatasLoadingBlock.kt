/*
 * Emits one trigger value, 0, and waits AppConfig.LOADING_ANIMATION_TIME before emitting only when
 * showLoading is true.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class NewDatasLoadingBlock(private val showLoading: Boolean) {

    suspend fun run(collector: FlowCollector<Int>) {
        if (showLoading) {
            delay(AppConfig.LOADING_ANIMATION_TIME)
        }
        collector.emit(0)
    }
}
