/*
 * Discards the emitted value's contents and publishes a fresh status-200 result to the view model
 * on every emission.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class MotionAreaResultCollector(private val viewModel: MotionAreaSettingViewModel) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        val result = ResponseBean<Any>()
        result.status = 200
        viewModel.setMotionResult.value = result
    }
}
