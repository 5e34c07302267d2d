/*
 * Stores each received response in the view model's time-watermark result, replacing the previous
 * one.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class TimeWatermarkCollector<T>(private val model: BasicFunctionsViewModel) : FlowCollector<ResponseBean<Any>> {
  override suspend fun emit(value: ResponseBean<Any>) {
    model.changeTimeWatermarkResult.value = value
  }
}
