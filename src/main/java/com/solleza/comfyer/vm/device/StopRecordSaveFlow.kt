/*
 * Wraps a flow of result beans. invoke collects it through StopRecordSaveCollector, so successful
 * recordings are stored before each bean reaches the given collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopRecordSaveFlow(
  	private val flow: Flow<ResponseBean<LocalFileBean>>,
  	private val videoPath: String,
  	private val videoName: String,
  	private val model: CameraPlaybackViewModel
  ) {
  	suspend operator fun invoke(collector: FlowCollector<ResponseBean<LocalFileBean>>) {
      // Returns only after the upstream flow completes.
      flow.collect(StopRecordSaveCollector(collector, videoPath, videoName, model))
  	}
	}
