/*
 * Suspends until the camera's local MP4 recording has started, then emits the resulting bean to
 * this collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.startRecord(
    model: CameraPlaybackViewModel,
    videoPath: String,
    videoName: String,
) {
    emit(
        suspendCancellableCoroutine {
            // A null mAppService or cameraP2P throws here, before the SDK call is made.
            model.mAppService!!.cameraP2P!!.startRecordLocalMp4(
                videoPath, videoName, model.mContext,
                StartRecordCallback(it)
            )
        }
    )
}
