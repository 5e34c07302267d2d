/*
 * Saves a finished recording before passing the result on. A status-200 bean with data gets its
 * duration and current date and time strings and is added through localFileDao. Every bean, saved
 * or not, is then emitted downstream.
 */
package com.solleza.comfyer.vm.device

import android.media.MediaMetadataRetriever
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

class StopRecordSaveCollector(
  	private val collector: FlowCollector<ResponseBean<LocalFileBean>>,
  	private val videoPath: String,
  	private val videoName: String,
  	private val model: CameraPlaybackViewModel
  ): FlowCollector<ResponseBean<LocalFileBean>> {
  	override suspend fun emit(value: ResponseBean<LocalFileBean>) {
      val bean = value
      if (bean.status == 200 && bean.data != null) {

        var duration = 0L
        val retriever = MediaMetadataRetriever()
        try {
          // The path is plain concatenation, so videoPath must end with a separator.
          retriever.setDataSource(videoPath + videoName)
          // Missing duration metadata gives 0; a non-numeric value would throw
          // NumberFormatException.
          duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } finally {
          // Runs even when setDataSource throws, so the retriever is always freed.
          retriever.release()
        }
        val cal = Calendar.getInstance()
        model.localFileDao.addFiles(bean.data!!.apply {
          this.duration = duration
          this.createDateStr = TxtUtils.getInstance().getDateStr(cal)
          this.createTimeStr = TxtUtils.getInstance().getTimeStr(cal)
        })
      }
      collector.emit(bean)
  	}
	}
