/*
 * Copies each incoming response's data into a new bean with status 200 and stores it in
 * setSwitchResult; other fields of the input are dropped.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeMotionAreaSwitchResultCollector(private val viewModel: MotionAreaSettingViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.setSwitchResult.value = ResponseBean<Any>().apply {
            this.status = 200
            this.data = value.data
        }
    }
}
