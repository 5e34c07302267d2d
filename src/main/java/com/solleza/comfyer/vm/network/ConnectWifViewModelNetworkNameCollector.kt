/*
 * Collector that copies each emitted Wi-Fi name into the view model's wifiName value.
 */
package com.solleza.comfyer.vm.network

import kotlinx.coroutines.flow.FlowCollector

class ConnectWifViewModelNetworkNameCollector(private val viewModel: ConnectWifViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.wifiName.value = value
    }
}
