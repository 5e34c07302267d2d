/*
 * Forwards each position reported by the camera SDK into the view model's download progress,
 * logging it first.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack

class PlaybackProgressCallback(
    private val model: MessageVideoViewModel
) : ProgressCallBack {
    override fun onProgress(sessionId: Int, requestId: Int, pos: Int, camera: Any?) {
        LogUtils.e("ProgressCallBack-1->onProgress->pos=$pos")
        // postValue may be called from any thread; positions posted before the main thread runs
        // can collapse into the latest.
        model.downloadProgressResult.postValue(pos)
    }
}
