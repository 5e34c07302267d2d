/*
 * Error handler for the SSID flow; it does not use the throwable.
 */
package com.solleza.comfyer.vm.network

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.handleNetworkSsidError(e: Throwable) {}
