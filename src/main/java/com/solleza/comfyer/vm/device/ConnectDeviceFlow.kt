/*
 * Waits the configured loading-animation delay, then emits the given device ID once.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

internal fun connectDeviceFlow(
    devID: String
) = flow {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(devID)
}
