/*
 * Wraps an upstream flow of download responses so that each value passes through a collector that
 * records successful downloads before forwarding them unchanged to the caller's collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayBackDownloadTransform(
    private val upstream: Flow<ResponseBean<Any>>,
    private val folderPath: String,
    private val fileName: String,
    private val deviceId: String,
    private val userId: String,
    private val viewModel: MessageVideoViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        // Suspends until upstream completes, using one new transform collector for each invoke
        // call.
        upstream.collect(
            PlayBackDownloadTransformCollector(folderPath, fileName, deviceId, userId, viewModel, collector)
        )
    }
}
