/*
 * Producer for the connect flow: it waits for the loading animation time, then emits a single 0
 * that downstream uses only as a trigger to connect.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// region Dependencies


/**
 * **************************************** Dependencies ****************************************
 * ```
 * com.solleza.comfyer.common.AppConfig.LOADING_ANIMATION_TIME
 * ```
 * **************************************** Dependencies ****************************************
 */
// endregion


internal suspend fun FlowCollector<Int>.connectDeviceProgress() {

    // Holds back the trigger, so the connect call starts only after this delay has passed.
    delay(AppConfig.LOADING_ANIMATION_TIME)

    // Exactly one value is emitted, so downstream connects once; the 0 itself carries no meaning.
    emit(0)
}
