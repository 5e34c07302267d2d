/*
 * Connects an Int flow to the stop-record request step. invoke collects the upstream flow through
 * a StopRecordP2pCollector, so each upstream value leads to one stop request and one emitted bean.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopRecordP2pFlow(
  	private val flow: Flow<Int>,
  	private val model: CameraPlaybackViewModel,
  	private val videoName: String,
  	private val videoPath: String,
  	private val mDeviceId: String,
  	private val userId: String,
  ) {
  	suspend operator fun invoke(collector: FlowCollector<ResponseBean<LocalFileBean>>) {
      // Suspends until the upstream flow completes; exceptions from any emit propagate out of
      // invoke.
      flow.collect(StopRecordP2pCollector(collector, model, videoName, videoPath, mDeviceId, userId))
  	}
	}
