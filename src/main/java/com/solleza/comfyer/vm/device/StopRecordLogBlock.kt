/*
 * Logs the stop-record click and sets the view model's isStopRecording flag, with the same suspend
 * invoke signature as the flow-based stop-record steps.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

	class StopRecordLogBlock(
  	private val model: CameraPlaybackViewModel
  ) {
  	suspend operator fun invoke(collector: FlowCollector<ResponseBean<LocalFileBean>>) {
      LogUtils.e("=============================================stopRecordClick==========================================")
      // The flag is left set on the shared view model when this returns.
      model.isStopRecording = true
  	}
	}
