/*
 * Renames a pump through a chained flow and publishes the result through the view model's handler
 * objects. A source flow and a transform flow both run on Main. An inner flow then collects the
 * transform flow through AlterPumpNameCollector on IO. Catch, start, completion and result
 * handlers wrap that inner flow, and the call suspends until collection ends.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun DevicePumpSettingViewModel.runAlterPumpName(deviceId: String, alterName: String, uid: String) {
    flow(RequestAlterPumpNameSource()).flowOn(Dispatchers.Main).run {
        // Inside run, this is the source flow, so the transform receives the upstream flow as its
        // first argument.
        flow(RequestAlterPumpNameTransform(this, deviceId, alterName)).flowOn(Dispatchers.Main).run {
            flow<ResponseBean<String>> {
                // flowOn(IO) makes this collection, including the collector's local name update,
                // run on IO, while the upstream transform stays on Main.
                collect(AlterPumpNameCollector<ResponseBean<String>>(this, this@runAlterPumpName, uid, deviceId, alterName))
            }.flowOn(Dispatchers.IO)
                    .catch(RequestAlterPumpNameCatch(this@runAlterPumpName))
                    .onStart(RequestAlterPumpNameStart(this@runAlterPumpName))
                    .onCompletion(RequestAlterPumpNameCompletion(this@runAlterPumpName))
                    .collect(RequestAlterPumpNameResult(this@runAlterPumpName))
        }
    }
}
