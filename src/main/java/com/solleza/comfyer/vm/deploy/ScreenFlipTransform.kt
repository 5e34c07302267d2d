/*
 * Turns each Int from the wrapped flow into a device publish of the flip flag, and forwards every
 * resulting response to the downstream collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenFlipTransform(
    private val flow: Flow<Int>,
    private val model: BasicFunctionsViewModel,
    private val isOn: Boolean
) : suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
    flow.collect(
      ScreenFlipCollector(collector, model,isOn)
    )
  }

}
