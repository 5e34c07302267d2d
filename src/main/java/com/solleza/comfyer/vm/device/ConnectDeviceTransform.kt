package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// region Dependencies


/**
 * **************************************** Dependencies ****************************************
 * ```
 * com.solleza.hw.data.bean.ResponseBean
 * com.solleza.comfyer.vm.device.CameraPlaybackViewModel
 * ConnectDeviceTransformCollector
 * ```
 * **************************************** Dependencies ****************************************
 */
// endregion


internal suspend fun FlowCollector<ResponseBean<Any>>.connectDeviceTransform(

    flow: Flow<Int>, model: CameraPlaybackViewModel, devId: String

) = flow.collect(

    ConnectDeviceTransformCollector(
        flowCollector = this,
        model = model,
        devId = devId,
    )
)
