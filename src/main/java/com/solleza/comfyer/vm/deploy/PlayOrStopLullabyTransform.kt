/*
 * Collects the Int flow through PlayOrStopLullabyCollector, so each upstream value becomes one
 * lullaby command whose response this collector emits.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.playOrStopLullabyTransform(
    flow: Flow<Int>,
    model: DeviceLullabyViewModel,
    isOn: Boolean,
) = flow.collect(PlayOrStopLullabyCollector(this, model, isOn))
