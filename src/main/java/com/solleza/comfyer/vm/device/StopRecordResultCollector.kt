/*
 * Final stop-record stage: for each bean it receives, it posts a new ResponseBean with status 200
 * to the view model's stopRecordClickResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class StopRecordResultCollector(
  	private val model: CameraPlaybackViewModel
  ): FlowCollector<ResponseBean<LocalFileBean>> {
  	override suspend fun emit(value: ResponseBean<LocalFileBean>) {
      model.stopRecordClickResult.postValue(ResponseBean<Any>().apply { status = 200 })
  	}
	}
