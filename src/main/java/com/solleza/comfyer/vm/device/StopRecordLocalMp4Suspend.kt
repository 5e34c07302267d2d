/*
 * Suspends until the camera's stopRecordLocalMp4 answers through StopRecordLocalMp4Callback, then
 * returns its ResponseBean or throws its TuyaErrorException.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * If mCameraP2P is null, no request is sent and nothing resumes the continuation, so the coroutine
 * stays suspended until it is cancelled.
 */
internal suspend fun stopRecordLocalMp4Suspend(
    mCameraP2P: IThingSmartCameraP2P<*>?,
    videoName: String,
    videoPath: String,
    mDeviceId: String,
    userId: String
) = suspendCancellableCoroutine<ResponseBean<LocalFileBean>> { cont ->
    mCameraP2P?.stopRecordLocalMp4(
        StopRecordLocalMp4Callback(
            cont,
            videoName,
            videoPath,
            mDeviceId,
            userId
        )
    )
}
