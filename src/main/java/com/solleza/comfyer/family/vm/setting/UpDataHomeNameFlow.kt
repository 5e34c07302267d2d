/*
 * Cold flow: nothing runs until it is collected. Then it waits Config.LOADING_ANIMATION_TIME, logs
 * rooms as JSON and emits a single 0.
 */
package com.solleza.comfyer.family.vm.setting

import com.google.gson.Gson
import com.solleza.comfyer.family.common.Config
import com.solleza.hw.core.utils.LogUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun upDataHomeNameFlow(
    rooms: ArrayList<String>
): Flow<Int> = flow {
    delay(Config.LOADING_ANIMATION_TIME)
    LogUtils.e("rooms=${Gson().toJson(rooms)}")
    emit(0)
}
