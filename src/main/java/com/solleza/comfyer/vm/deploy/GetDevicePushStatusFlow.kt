/*
 * Builds a cold flow that waits AppConfig.LOADING_ANIMATION_TIME when isShowLoading is true, then
 * emits a single 0 and completes.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * @Desc 功能信息流
 */
internal fun getDevicePushStatusFlow(isShowLoading: Boolean): Flow<Int> = flow {
    if (isShowLoading) delay(AppConfig.LOADING_ANIMATION_TIME)
    val pushStatus = 0
    emit(pushStatus)
}
