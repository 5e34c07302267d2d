/*
 * Renames a pump through a flow and sends each result to the view model's handlers and result
 * collector.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// requestAlterPumpName(position, deviceId, alterName) in AddPumpDeviceListViewModel.kt
// builds the flow chain: source flowOn(IO) -> flow { renameDevice.. } .flowOn(Main)
// .catch(...).onStart(...).onCompletion(...) .collect(PumpNameResultCollector).
internal suspend fun AddPumpDeviceListViewModel.runRequestAlterPumpName(position: Int, deviceId: String, alterName: String) {
    // flowOn affects only what comes before it, so only alterPumpNameSource runs on IO.
    val source = alterPumpNameSource(position).flowOn(Dispatchers.IO)
    // The catch after flowOn(Main) also catches failures from the source and the rename, such as a
    // failed cast.
    flow<ResponseBean<String>> {
        source.collect(RenameDeviceCollector(this, deviceId, alterName))
    }
        .flowOn(Dispatchers.Main)
        .catch(this.pumpNameCatchHandler(position))
        .onStart(this.pumpNameStartHandler())
        .onCompletion(this.pumpNameCompletionHandler())
        .collect(PumpNameResultCollector(this))
}
