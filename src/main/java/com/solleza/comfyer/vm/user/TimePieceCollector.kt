/*
 * Parses each time-slice JSON string into a RecordInfoBean and emits a ResponseBean holding the
 * slice that covers the given time, or null when none does.
 */
package com.solleza.comfyer.vm.user

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

class TimePieceCollector(
    private val collector: FlowCollector<ResponseBean<TimePieceBean>>,
    private val time: Int
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val type = object : TypeToken<RecordInfoBean>() {
        }.type
        // Any parse failure, including a null result rejected by !!, falls back to an empty list,
        // so no slice is found.
        val recordList = try {
            Gson().fromJson<RecordInfoBean>(value, type)!!
        } catch (e: Exception) {
            RecordInfoBean(0, ArrayList())
        }
        // First slice whose range contains the given time
        var timePiece: TimePieceBean? = null
        for (item in recordList.items) {
            LogUtils.e("time=$time  ")
            val startTime: Int? = item.startTime
            val endTime: Int? = item.endTime
            LogUtils.e("startTime=$startTime  endTime=$endTime ")

            // Slices that start after time are skipped, and the first with start <= time < end
            // wins; for example, time 50 over [10,40) and [45,60) selects the second.
            if (time < item.startTime!!) {
                continue
            } else if (time < item.endTime!!) {
                timePiece = item
                break
            }
        }
        LogUtils.e("TimePieceBean=${Gson().toJson(timePiece)}")
        val response = ResponseBean<TimePieceBean>()
        // Status is 200 even when no slice matched.
        response.status = 200
        response.data = timePiece
        collector.emit(response)
    }
}
