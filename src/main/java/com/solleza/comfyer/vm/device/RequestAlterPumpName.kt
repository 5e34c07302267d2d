/*
 * Wraps each step of the pump rename as a function object. The source emits once after the loading
 * delay, and the transform turns that into the rename's ResponseBean. Start, catch and completion
 * drive the loading and the error handling of DevicePumpSettingViewModel.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The steps of the pump's rename that RunAlterPumpName names, each handing on to the rename part
// that holds it.

internal class RequestAlterPumpNameSource : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) = collector.emitAfterLoadingDelay()
}

/**
 * Holds the upstream flow, device and new name until the flow is collected, then passes all three
 * to transformRename unchanged.
 */
internal class RequestAlterPumpNameTransform(
    private val flow: Flow<Int>,
    private val deviceId: String,
    private val alterName: String,
) : suspend (FlowCollector<ResponseBean<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>) =
        collector.transformRename(flow, deviceId, alterName)
}

/**
 * The collector is not used; only the view model and the error reach handleRenameError.
 */
internal class RequestAlterPumpNameCatch(private val viewModel: DevicePumpSettingViewModel) :
    suspend (FlowCollector<ResponseBean<String>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>, e: Throwable) =
        handleRenameError(viewModel, e)
}

internal class RequestAlterPumpNameStart(private val viewModel: DevicePumpSettingViewModel) :
    suspend (FlowCollector<ResponseBean<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>) = showRenameLoading(viewModel)
}

internal class RequestAlterPumpNameCompletion(private val viewModel: DevicePumpSettingViewModel) :
    suspend (FlowCollector<ResponseBean<String>>, Throwable?) -> Unit {
    /**
     * The error argument is ignored, so the loading is dismissed whether the flow failed or not.
     */
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>, e: Throwable?) =
        dismissRenameLoading(viewModel)
}

internal typealias RequestAlterPumpNameResult = RenameResultCollector
