/*
 * Error handler for the save flow; it does not use the throwable.
 */
package com.solleza.comfyer.vm.network

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.handleSaveWifiInfoError(e: Throwable) {}
