/*
 * Receives the result of stopping the camera preview and only logs whether it succeeded or failed;
 * the session, request, error and data values are ignored.
 */
package com.solleza.comfyer.ui.device

import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack

internal class StopPreviewCallback : OperationDelegateCallBack {
  override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
    LogUtils.e("stopPreview onFailure")
  }

  override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
    LogUtils.e("stopPreview success")
  }
}
