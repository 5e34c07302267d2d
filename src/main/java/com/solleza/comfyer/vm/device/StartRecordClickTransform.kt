/*
 * Turns each source value into one camera recording call, waits for the SDK callback, then
 * forwards the bean downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class StartRecordClickTransform(
    private val flowCollector: FlowCollector<ResponseBean<Any>>,
    private val mCameraP2P: IThingSmartCameraP2P<Any>?,
    private val videoPath: String,
    private val videoName: String,
    private val model: DeviceLivePanelViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value only triggers the recording; its content is not used
        value as Int
        // With a null mCameraP2P nothing is started and no callback can resume, so this suspension
        // lasts until the scope is cancelled.
        val result = suspendCancellableCoroutine<ResponseBean<Any>> {
            mCameraP2P?.startRecordLocalMp4(
                videoPath,
                videoName,
                model.mContext,
                StartRecordClickCallback(it)
            )
        }
        // On failure the continuation throws instead, so this emit is skipped and the exception
        // reaches the outer catch.
        flowCollector.emit(result)
    }
}
