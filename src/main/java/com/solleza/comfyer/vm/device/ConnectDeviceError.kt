/*
 * Turns a failed connect flow into a status -1 result on connectDeviceResult, the same field that
 * successful results reach through ConnectDeviceCollector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

// region Dependencies


/**
 * **************************************** Dependencies ****************************************
 * ```
 * com.solleza.comfyer.vm.device.CameraPlaybackViewModel.connectDeviceResult
 * com.solleza.hw.data.bean.ResponseBean
 * ```
 * **************************************** Dependencies ****************************************
 */
// endregion


internal fun CameraPlaybackViewModel.reportConnectDeviceError(error: Throwable?) {

    // The throwable is dropped whether null or not; observers only tell -1 apart from the 200 set
    // on success.
    connectDeviceResult.value = ResponseBean<Any>().apply { status = -1 }
}
