/*
 * Turns each Int trigger into one P2P connect call. On emit it suspends and hands the SDK a
 * ConnectDeviceCallback wrapping the continuation. It then forwards the resulting ResponseBean
 * downstream. connectDeviceTransform places it between the Int flow and the ResponseBean flow. A
 * failure reported by the callback surfaces as an exception thrown from emit.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

// region Documentation


/**
 * **************************************** Documentation ****************************************
 * ```
 * mAppService
 * ```
 * **************************************** Documentation ****************************************
 */
// endregion

// region Dependencies


/**
 * **************************************** Dependencies ****************************************
 * ```
 * com.solleza.comfyer.service.AppService.cameraP2P
 * com.solleza.hw.data.bean.ResponseBean
 * com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
 * FlowCollector
 * ```
 * **************************************** Dependencies ****************************************
 */
// endregion


@Suppress("FunctionName")
internal fun ConnectDeviceTransformCollector(

    flowCollector: FlowCollector<ResponseBean<Any>>,
    model: CameraPlaybackViewModel,
    devId: String

) = object : FlowCollector<Int> {


    // with(model) supplies mAppService from the view model.
    override suspend fun emit(value: Int) = with(model) {

        /* connect: the emitted value only triggers the call */

        flowCollector.emit(
            suspendCancellableCoroutine {

                // Either !! throws NullPointerException out of emit if the service or its
                // cameraP2P is unset. Otherwise the coroutine waits until the callback resumes it,
                // and cancelling the collector cancels the wait.
                mAppService!!.cameraP2P!!.connect(devId, ConnectDeviceCallback(it))
            }
        )
    }
}
