/*
 * For each Int from an upstream flow, sends a stop-recording request to the camera and suspends
 * until StopRecordCallback resumes with a result bean. That bean is then emitted to the downstream
 * collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class StopRecordP2pCollector(
  	private val collector: FlowCollector<ResponseBean<LocalFileBean>>,
  	private val model: CameraPlaybackViewModel,
  	private val videoName: String,
  	private val videoPath: String,
  	private val mDeviceId: String,
  	private val userId: String
  ): FlowCollector<Int> {
  	override suspend fun emit(value: Int) {
      // StopRecordCallback gets the continuation plus the file and device fields.
      val bean = suspendCancellableCoroutine<ResponseBean<LocalFileBean>> {
        // Throws NullPointerException if mAppService or cameraP2P is null, before any request is
        // sent.
        model.mAppService!!.cameraP2P!!.stopRecordLocalMp4(StopRecordCallback(it, videoName, videoPath, mDeviceId, userId))
      }
      collector.emit(bean)
  	}
	}
