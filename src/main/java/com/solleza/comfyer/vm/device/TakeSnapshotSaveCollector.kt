/*
 * Waits 800 ms, stores a successful snapshot record through the model's localFileDao, then
 * forwards the same response.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TakeSnapshotSaveCollector(
    private val collector: FlowCollector<ResponseBean<LocalFileBean>>,
    private val model: CameraPlaybackViewModel
) : FlowCollector<ResponseBean<LocalFileBean>> {
    override suspend fun emit(it: ResponseBean<LocalFileBean>) {
        delay(800)
        val localFileBean = it.data
        // Only status 200 with data is saved; a -1 response skips the DAO but is still forwarded.
        if (it.status == 200 && localFileBean != null) {

            // One Calendar feeds both strings, so the date and time describe the same instant.
            val calendar: Calendar = Calendar.getInstance()
            model.localFileDao.addFiles(localFileBean.apply {
                createDateStr = TxtUtils.getInstance().getDateStr(calendar)
                createTimeStr = TxtUtils.getInstance().getTimeStr(calendar)
            })
        }
        collector.emit(it)
    }
}
