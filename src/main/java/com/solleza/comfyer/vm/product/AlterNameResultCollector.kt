/*
 * Stores each rename result from the flow unchanged in the view model field that
 * AlterNameErrorHandler also writes.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal class AlterNameResultCollector(private val viewModel: AddPumpDeviceListViewModel) :
    FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        viewModel.mResultAlterNameLiveData.value = value
    }
}
