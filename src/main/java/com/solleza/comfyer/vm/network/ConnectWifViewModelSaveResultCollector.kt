/*
 * Collector that sets the view model's saveWifiInfoResult to true on every emission, whatever the
 * emitted value.
 */
package com.solleza.comfyer.vm.network

import kotlinx.coroutines.flow.FlowCollector

class ConnectWifViewModelSaveResultCollector(private val viewModel: ConnectWifViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.saveWifiInfoResult.value = true
    }
}
