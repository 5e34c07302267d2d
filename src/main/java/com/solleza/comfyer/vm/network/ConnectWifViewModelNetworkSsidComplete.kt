/*
 * Completion hook for the SSID flow; its empty body does nothing.
 */
package com.solleza.comfyer.vm.network

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.completeNetworkSsid() {}
