/*
 * Records a finished playback download in the local file database before passing the response on.
 * For a 200 status with data, it reads the clip duration from the saved file, builds an entry
 * stamped with the current time and the device and user ids, and stores it. Every value is then
 * forwarded downstream unchanged.
 */
package com.solleza.comfyer.vm.device

import android.media.MediaMetadataRetriever
import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

internal class PlayBackDownloadTransformCollector(
    private val folderPath: String,
    private val fileName: String,
    private val deviceId: String,
    private val userId: String,
    private val viewModel: MessageVideoViewModel,
    private val downstream: FlowCollector<ResponseBean<Any>>
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        // A 200 status with null data, or any other status, skips the database write, but the
        // value is still forwarded.
        if (value.status == 200 && value.data != null) {
            val retriever = MediaMetadataRetriever()
            val duration = try {
                // The path is built by plain concatenation, so folderPath needs a trailing
                // separator: "/a/" plus "v.mp4" gives "/a/v.mp4".
                retriever.setDataSource(folderPath + fileName)
                // Missing duration metadata gives 0, while a non-numeric value makes toLong throw.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } finally {
                // Release happens in finally, so the retriever is freed even when reading throws;
                // the exception then propagates and nothing is emitted.
                retriever.release()
            }
            // A single calendar snapshot feeds both the date and time strings, so they describe
            // the same moment.
            val calendar = Calendar.getInstance()
            viewModel.localFileDao.addFiles(
                LocalFileBean(
                    videoFileId = fileName,
                    videoFileName = FileUtils.getInstance().getFileType(fileName),
                    videoStartTime = System.currentTimeMillis(),
                    videoDate = TxtUtils.getInstance().getDateStr(calendar),
                    videoTime = TxtUtils.getInstance().getTimeStr(calendar),
                    videoDuration = duration,
                    thumbFileId = folderPath,
                    localId = deviceId,
                    userId = userId,
                    fileDownload = true,
                    thumbDownload = true
                )
            )
        }
        downstream.emit(value)
    }
}
