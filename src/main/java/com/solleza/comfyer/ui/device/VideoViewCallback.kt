/*
 * Once the video view is created, hands it to the activity's camera P2P object for rendering,
 * doing nothing if either is null.
 */
package com.solleza.comfyer.ui.device

import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback

internal class VideoViewCallback(private val activity: DeviceLivePanelActivity) : AbsVideoViewCallback() {
  override fun onCreated(view: Any?) {
    super.onCreated(view)
    activity.mAppService?.cameraP2P?.generateCameraView(view)
  }
}
