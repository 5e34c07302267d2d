/*
 * Builds a flow body that emits one trigger value, 0, after first waiting
 * AppConfig.LOADING_ANIMATION_TIME when showLoading is true.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

fun DndListViewModel.flowEmit(showLoading: Boolean): suspend FlowCollector<Int>.() -> Unit = {
        if (showLoading) {
            delay(AppConfig.LOADING_ANIMATION_TIME)
        }
         emit(0)
    }
