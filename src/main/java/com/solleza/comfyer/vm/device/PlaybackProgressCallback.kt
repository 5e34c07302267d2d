package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack

class PlaybackProgressCallback(
    private val model: MessageVideoViewModel
) : ProgressCallBack {
    /**
     * pos is posted unchanged, so observers receive whatever units and range the camera reports.
     */
    override fun onProgress(p0: Int, p1: Int, pos: Int, p3: Any?) {
        LogUtils.e("ProgressCallBack-1->onProgress->pos=$pos")
        model.downloadProgressResult.postValue(pos)
    }
}
