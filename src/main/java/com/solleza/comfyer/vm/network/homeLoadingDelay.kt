package com.solleza.comfyer.vm.network

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Waits for the loading animation to finish, then emits a trigger value.
suspend fun ConnectWifViewModel.emitAfterLoadingDelay(it: FlowCollector<Int>) {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    // The emitted value is ignored downstream; only the fact that something is emitted matters.
    it.emit(0)
}
