/*
 * Parses the record JSON into a RecordInfoBean, picks the slice containing the requested time and
 * emits it downstream in a status-200 response.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

class RecordTimeSliceParser(
    val collector: FlowCollector<ResponseBean<TimePieceBean>>,
    val time: Int
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // A parse exception or a null result falls back to an empty item list, so no slice matches
        // and data ends up null.
        val recordInfoBean = try {
            Gson().fromJson<RecordInfoBean>(value, RecordInfoBeanToken().type)!!
        } catch (e: Exception) {
            RecordInfoBean(0, ArrayList())
        }

        // First slice whose [startTime, endTime) range contains the requested time
        val timePieceBean =
            recordInfoBean.items.firstOrNull { timePieceBean ->
                LogUtils.e("time=$time,startTime=${timePieceBean.startTime}  endTime=${timePieceBean.endTime} ")
                // endTime is exclusive: with time 100, a slice 60 to 100 is skipped, while a slice
                // 100 to 160 matches.
                time >= timePieceBean.startTime!! && time < timePieceBean.endTime!!
            }
        LogUtils.e("TimePieceBean=${Gson().toJson(timePieceBean)}")
        // Status is 200 even when no slice matched and data is null.
        collector.emit(ResponseBean<TimePieceBean>().apply {
            status = 200
            data = timePieceBean
        })
    }
}
