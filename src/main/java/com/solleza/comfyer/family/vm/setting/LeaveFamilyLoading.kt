/*
 * One-shot flow that waits Config.LOADING_ANIMATION_TIME, then emits 0 to trigger the leave
 * request.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.comfyer.family.common.Config

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * 离开家庭加载wait
 */
internal fun leaveFamilyLoading() = flow<Int> {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0) //出发下一个流程的获取离开家庭信息
}
