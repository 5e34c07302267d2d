/*
 * Emits a single 0 once Config.LOADING_ANIMATION_TIME has passed.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

internal fun removeRoomDeviceFlow() = flow {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}
