/*
 * Maps each Int from the trigger flow to one SDK do-not-disturb call and emits that call's
 * ResponseBean downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Boolean>>.transformDndSwitch(
    flow: Flow<Int>,
    isOpen: Boolean
) {
    flow.collect(DndSwitchTransformCollector(this, isOpen))
}
