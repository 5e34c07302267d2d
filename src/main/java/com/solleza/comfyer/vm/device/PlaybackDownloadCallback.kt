/*
 * Receives the camera SDK's result for a playback download operation and only logs it at error
 * level, with the error code on failure or the returned data on success; nothing is passed on to
 * callers or state.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack

class PlaybackDownloadCallback : OperationDelegateCallBack {

    /**
     * 操作失败的处理逻辑。
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        LogUtils.e("OperationDelegateCallBack-1->onFailure->errCode=$errCode")
    }

    /**
     * 记录返回的数据。
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        LogUtils.e("OperationDelegateCallBack-1->onSuccess->data=$data")
    }
}
