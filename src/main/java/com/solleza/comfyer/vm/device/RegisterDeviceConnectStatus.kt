/*
 * Starts a coroutine in the view model's scope that relays the connect-status flow for one device
 * into a RegisterDeviceConnectStatusCollector. A timeout bounds the flow, and start and completion
 * hooks wrap the collection.
 */
package com.solleza.comfyer.vm.device

import androidx.lifecycle.viewModelScope
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch

/*************注册断开连接状态*********/
fun PumpDeviceControlViewModel.registerDeviceConnectStatus(devId: String) {
    viewModelScope.launch {
        // The upstream runs on the main dispatcher. Timeout throws if AppConfig.FLOW_LONG_TIMEOUT
        // passes between emissions, and catch absorbs that exception.
        flow {
            emitAll(connectTuyaDeviceStatusFlow(devId))
        }.flowOn(Dispatchers.Main).timeout(AppConfig.FLOW_LONG_TIMEOUT).catch {

        }.onStart {
            onStartConnectStatus()
        }.onCompletion {
            // This runs after catch, so a caught error or timeout arrives here as a null cause.
            onCompletionConnectStatus(it)
        }.collect(RegisterDeviceConnectStatusCollector(this@registerDeviceConnectStatus))
    }
}

private suspend fun FlowCollector<ResponseBean<Any>>.onStartConnectStatus() {

}

private suspend fun FlowCollector<ResponseBean<Any>>.onCompletionConnectStatus(it: Throwable?) {

}
