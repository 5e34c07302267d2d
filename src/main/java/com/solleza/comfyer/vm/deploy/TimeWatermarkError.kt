/*
 * Shaped like a Flow.catch action: whatever the cause, it sets a status -1 response as the
 * time-watermark result and emits nothing downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class TimeWatermarkError(private val model: BasicFunctionsViewModel): suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {

  override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>, cause: Throwable) {
    model.changeTimeWatermarkResult.value = ResponseBean<Any>().apply {
      status = -1
    }
  }

}
