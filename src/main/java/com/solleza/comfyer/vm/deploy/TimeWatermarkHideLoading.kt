/*
 * Shaped like a Flow.catch action: on failure it dismisses the loading dialog flagged
 * "changeScreenFlip" through postValue, ignores the cause and emits nothing downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class TimeWatermarkHideLoading(private val model: BasicFunctionsViewModel): suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit  {
  override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>, cause: Throwable) {
    model.loadingChange.dismissDialog.postValue(
        LoadingChangeBean().apply { flag = "changeScreenFlip" })

  }
}
