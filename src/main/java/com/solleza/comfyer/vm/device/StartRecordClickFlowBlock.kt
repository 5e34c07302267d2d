/*
 * Body of the outer record flow: it collects the one-shot source with a StartRecordClickTransform,
 * which calls the camera and emits the result into the outer collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartRecordClickFlowBlock(
    private val sourceFlow: Flow<Any?>,
    private val mCameraP2P: IThingSmartCameraP2P<Any>?,
    private val videoPath: String,
    private val videoName: String,
    private val model: DeviceLivePanelViewModel,
) {
    suspend fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>) {
        // Suspends until the transform's camera call resumes, so the outer flow ends only once a
        // result or error exists.
        sourceFlow.collect(StartRecordClickTransform(flowCollector, mCameraP2P, videoPath, videoName, model))
    }
}
