/*
 * Turns each upstream trigger into one stop-recording call and emits that call's ResponseBean
 * downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * The upstream Int is ignored, so each element, such as a single 0, starts exactly one
 * stopRecordLocalMp4Suspend call; an exception from that call ends the flow.
 */
internal fun Flow<Int>.stopRecordTransform(
    mCameraP2P: IThingSmartCameraP2P<*>?,
    videoName: String,
    videoPath: String,
    mDeviceId: String,
    userId: String
): Flow<ResponseBean<LocalFileBean>> = transform {
    emit(
        stopRecordLocalMp4Suspend(
            mCameraP2P = mCameraP2P,
            videoName = videoName,
            videoPath = videoPath,
            mDeviceId = mDeviceId,
            userId = userId
        )
    )
}
