/*
 * Supplies the pause before a device is added: a flow that waits the loading animation time, then
 * emits 0 once.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 等待加载动画时长后发出一次信号
 */
internal fun addDeviceToRoomLoading(): Flow<Int> = flow {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}
