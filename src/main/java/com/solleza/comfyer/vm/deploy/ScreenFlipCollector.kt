package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ScreenFlipCollector
<T>(private val collector: FlowCollector<ResponseBean<Any>>,
   private val model: BasicFunctionsViewModel,
   private val isOn: Boolean) : FlowCollector<T> {
  // Each upstream value publishes the flip state once, so several values mean several publishes.
  override suspend fun emit(value: T) {
    // The upstream value only triggers the publish; it must be a number but is otherwise unused.
    (value as Number).toInt()
    // Suspends until the callback resumes the continuation; mAppService must be non-null here or
    // this throws before any publish.
    val bean = suspendCancellableCoroutine<ResponseBean<Any>>{ continuation -> model.mAppService!!.publishDps("basic_flip", isOn, ScreenFlipCallback(continuation))
    }
    collector.emit(bean)
  }
}
