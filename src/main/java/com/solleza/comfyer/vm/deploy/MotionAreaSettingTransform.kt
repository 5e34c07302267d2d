/*
 * Pipes a flow into MotionAreaSettingCollector, so each value publishes jsonStr as motion_area.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the upstream flow completes, sending each response to collector in order.
 */
suspend fun transformMotionArea(
    flow: Flow<Any?>,
    collector: FlowCollector<ResponseBean<Any>>,
    viewModel: MotionAreaSettingViewModel,
    jsonStr: String
) = flow.collect(
    MotionAreaSettingCollector(collector, viewModel, jsonStr)
)
