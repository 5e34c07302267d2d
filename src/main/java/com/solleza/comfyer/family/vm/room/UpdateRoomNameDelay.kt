package com.solleza.comfyer.family.vm.room

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载动画延迟后发出 0,原 RoomSettingViewModel.updateRoomName 内的局部 block { delay(...); emit(0) }。
 */
internal suspend fun FlowCollector<Int>.emitAfterLoadingDelay() {
    // Holding back the first emission keeps the loading dialog shown for at least this long, even
    // when the rename finishes quickly.
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}
