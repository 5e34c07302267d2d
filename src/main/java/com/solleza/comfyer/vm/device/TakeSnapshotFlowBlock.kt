/*
 * Turns one camera snapshot into one flow emission: invoke suspends until SnapshotCallback resumes
 * it, then emits that response downstream. The file name, path, device id and user id go to both
 * the SDK call and the callback.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class TakeSnapshotFlowBlock(
    private val model: CameraPlaybackViewModel,
    private val picPath: String,
    private val fileName: String,
    private val mDeviceId: String,
    private val userId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<LocalFileBean>>) {
        // The coroutine stays suspended until onSuccess or onFailure runs; a null service or
        // camera P2P makes !! throw here, so nothing is emitted.
        val resultBean: ResponseBean<LocalFileBean> =
            suspendCancellableCoroutine { continuation ->
                val mCameraP2P: IThingSmartCameraP2P<Any> = model.mAppService!!.getCameraP2P()!!
                mCameraP2P.snapshot(
                    picPath,
                    fileName,
                    model.mContext,
                    SnapshotCallback(
                        continuation,
                        fileName,
                        picPath,
                        mDeviceId,
                        userId
                    )
                )
            }
        collector.emit(resultBean)
    }

}
