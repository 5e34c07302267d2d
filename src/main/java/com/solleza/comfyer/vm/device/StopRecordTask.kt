/*
 * Stops a recording and stores it as a local file record through a chain of flows. recordSource
 * runs on IO and feeds playbackTransform on Main, which gets the camera and file details. When a
 * result has status 200 and data, the next stage reads the video's length and saves the record
 * with the current date and time. A last stage waits 800 ms before each result goes on, and the
 * stopRecord handlers deal with start, errors, completion and collection.
 */
package com.solleza.comfyer.vm.device

import android.media.MediaMetadataRetriever
import com.solleza.hw.core.utils.TxtUtils
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun DeviceLivePanelViewModel.stopRecordTask(
    mCameraP2P: IThingSmartCameraP2P<Any>,
    videoName: String,
    videoPath: String,
    deviceId: String,
    userId: String,
) {
    flow(recordSource()).flowOn(Dispatchers.IO)
        .let { flow ->
            flow(playbackTransform(flow, mCameraP2P, videoName, videoPath, deviceId, userId))
                .flowOn(Dispatchers.Main)
        }
        .let { flow ->
            flow{
                flow.collect { old ->
                    if (old.status == 200 && old.data != null) {
                        // Duration stays 0 when the retriever gives no duration value. The path is
                        // videoPath and videoName joined with no separator, so videoPath must
                        // already end in one.
                        var duration = 0L
                        val mmr: MediaMetadataRetriever = MediaMetadataRetriever()
                        try {
                            mmr.setDataSource(videoPath + videoName)
                            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                        } finally {
                            // The retriever is released in finally, so it is freed even when
                            // setDataSource throws. That exception then reaches the catch stage.
                            mmr.release()
                        }
                        // Date and time strings both come from this one Calendar, so they mark the
                        // same moment.
                        val localtion: Calendar = Calendar.getInstance()
                        localFileDao.addFiles(arrayOf(old.data!!.apply {
                            this.duration = duration
                            createDateStr = TxtUtils.getInstance().getDateStr(localtion)
                            createTimeStr = TxtUtils.getInstance().getTimeStr(localtion)
                        }))
                    }
                    // Every result is passed on, not just saved ones, so the collector also sees
                    // statuses other than 200.
                    emit(old)
                }
            }.flowOn(Dispatchers.IO)
        }
        .let { flow -> flow{
            // Each result is held back 800 ms before it reaches the collector.
            flow.collect { value ->
                delay(800)
                emit(value)
            }
        }.flowOn(Dispatchers.IO) }
        .catch(stopRecordError(this))
        .onCompletion(stopRecordCompletion(this))
        .onStart (stopRecordStart(this))
        .collect (stopRecordCollector(this))
}
