/*
 * Final collector of the night-vision flow: each emitted ResponseBean is written straight into the
 * view model's changeNightVisionResult, so observers see the latest outcome.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 *  收集器
 */
internal class ChangeNightVisionCollector(private val model: DeviceSettingViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.changeNightVisionResult.value = value
    }
}
