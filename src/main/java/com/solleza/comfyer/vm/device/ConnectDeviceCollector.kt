/*
 * Flow collector that stores each ResponseBean it receives into the view model's
 * connectDeviceResult. This is how the connect chain's outcome reaches whoever observes that
 * field.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

// region Dependencies


/**
 * **************************************** Dependencies ****************************************
 * ```
 * com.solleza.comfyer.vm.device.CameraPlaybackViewModel.connectDeviceResult
 * com.solleza.hw.data.bean.ResponseBean
 * FlowCollector
 * ```
 * **************************************** Dependencies ****************************************
 */
// endregion


@Suppress("FunctionName")
internal fun ConnectDeviceCollector(model: CameraPlaybackViewModel) =

    object : FlowCollector<ResponseBean<Any>> {


        // with(model) resolves connectDeviceResult against the view model; each new bean
        // overwrites the previous value, so only the latest outcome is held.
        override suspend fun emit(value: ResponseBean<Any>) = with(model) {

            connectDeviceResult.value = value
        }
    }
