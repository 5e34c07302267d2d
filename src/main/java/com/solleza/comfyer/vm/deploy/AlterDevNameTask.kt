/*
 * Renames a device by chaining a source flow through two stages, then collecting it with error,
 * start and completion handlers attached.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Full task: build composed flow and collect it. */
internal class AlterDevNameTask(
    private val deviceId: String,
    private val alterName: String,
    private val viewModel: DeviceSettingViewModel,
    private val uid: String,
) {
    suspend fun run() {
        val baseFlow = flow<ResponseBean<String>>(AlterDevNameSource()).flowOn(Dispatchers.Main)
        val flowOne = flow<ResponseBean<String>> { AlterDevNameFlowOne(baseFlow, deviceId, alterName).invoke(this) }.flowOn(Dispatchers.Main)
        // Because it sits before catch, onStart and onCompletion, the IO flowOn moves only
        // upstream work, such as the writer's database update, off the collector's context.
        val finalFlow = flow<ResponseBean<String>> { AlterDevNameFlowTwo(flowOne, viewModel, uid, deviceId, alterName).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(AlterDevNameCatch(viewModel))
            .onStart(AlterDevNameStart(viewModel))
            .onCompletion(AlterDevNameCompletion(viewModel))
        // catch sees only upstream failures, not ones thrown by this collector.
        finalFlow.collect(AlterDevNameCollector(viewModel))
    }
}
