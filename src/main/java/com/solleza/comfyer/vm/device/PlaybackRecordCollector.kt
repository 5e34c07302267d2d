/*
 * Ends the month transform: each upstream (day, json) pair is parsed, given a date and posted, and
 * a 0 is emitted downstream only when that day has records.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.solleza.hw.core.error.NoDataException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

/**
 * 接收 (日, 录像数据 json)，解析为 RecordInfoBean 并发布到 queryRecordTimeSliceByDayResult；
 * 当天没有录像时抛出 NoDataException。
 */
@Suppress("UNCHECKED_CAST")
class PlaybackRecordCollector(
    private val collector: FlowCollector<Int>,
    private val month: Int,
    private val year: Int,
    private val model: CameraPlaybackViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val pair = value as Pair<Int, String>
        val result = try {
            Gson().fromJson<RecordInfoBean>(pair.second, RecordInfoTypeToken().type)!!
        } catch (e: Exception) {
            // Invalid JSON, or a null result rejected by the !!, falls back to an empty record
            // with count 0, which then triggers the NoDataException below.
            RecordInfoBean(0, ArrayList())
        }
        LogUtils.e("RecordInfoBean = ${Gson().toJson(result)}")

        // Appends the month and day to the year, zero-padding values below 10, so month 3 and day
        // 7 add 0307.
        val date = "$year${if (month > 9) month else "0$month"}" + "${
            if (pair.first > 9) pair.first else "0${pair.first}"
        }"
        val responseBean = ResponseBean<Pair<String, RecordInfoBean>>()
        responseBean.status = 200
        responseBean.data = Pair(date, result)
        model.queryRecordTimeSliceByDayResult.postValue(responseBean)
        // The bean is posted before this check, so observers still receive an empty day even
        // though the flow then fails.
        if (result.count == 0) {
            throw NoDataException()
        }
        collector.emit(0)
    }
}
