/*
 * Waits the loading animation time before emitting a single trigger.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.sortRoomDelay(){
    delay(Config.LOADING_ANIMATION_TIME)
    // SortRoomCollector ignores the value.
    emit(0)
}
