/*
 * Holds the query back for Config.LOADING_ANIMATION_TIME, then emits one 0 as a bare signal.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Int>.queryRoomDeviceListDelay() {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}
