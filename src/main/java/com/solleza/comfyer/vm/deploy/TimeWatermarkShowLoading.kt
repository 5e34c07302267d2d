/*
 * Shaped like a Flow.onStart action: it shows the loading dialog flagged "changeScreenFlip",
 * assigning the value directly, and emits nothing downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class TimeWatermarkShowLoading(private val model: BasicFunctionsViewModel) : suspend (FlowCollector<ResponseBean<Any>>) -> Unit  {
  override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
    model.loadingChange.showDialog.value =
        LoadingChangeBean().apply { flag = "changeScreenFlip" }

  }

}
