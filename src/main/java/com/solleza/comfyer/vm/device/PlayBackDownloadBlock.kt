package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PlayBackDownloadBlock(
    private val viewModel: MessageVideoViewModel,
    private val downloadStartTime: Int,
    private val downloadEndTime: Int,
    private val folderPath: String,
    private val fileName: String
) {
    /**
     * Suspends until the completion callback resumes the continuation with the download's result;
     * the start and progress callbacks are not handed the continuation. The resumed value is
     * emitted once to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        collector.emit(
            suspendCancellableCoroutine {
                // The !! throws a NullPointerException when mAppService or cameraP2P is null,
                // before any callback is registered.
                viewModel.mAppService?.cameraP2P!!.startPlayBackDownload(
                    downloadStartTime,
                    downloadEndTime,
                    folderPath,
                    fileName,
                    PlaybackDownloadCallback(),
                    PlaybackProgressCallback(viewModel),
                    PlayBackDownloadErrorCallback(it)
                )
            }
        )
    }
}
