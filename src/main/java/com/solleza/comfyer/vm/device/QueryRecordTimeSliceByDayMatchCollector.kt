/*
 * Parses a JSON list of recorded slices and emits, inside a status 200 ResponseBean, the first
 * slice that contains time. Each upstream value is parsed on its own with a new Gson. A value that
 * can't be parsed yields an empty list.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean

import kotlinx.coroutines.flow.FlowCollector

class QueryRecordTimeSliceByDayMatchCollector(
    private val collector: FlowCollector<ResponseBean<TimePieceBean>>,
    private val time: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        // A non-null value that isn't a String throws ClassCastException here. A null one makes
        // Gson return null, so the !! fails and the catch supplies the empty list.
        val json = it as String?
        val recordInfoBean: RecordInfoBean = try {
            Gson().fromJson<RecordInfoBean>(
                json,
                object : TypeToken<RecordInfoBean>() {}.type
            )!!
        } catch (e: Exception) {
            // Any parse failure or null result falls back to an empty list, so the response
            // carries no slice rather than failing.
            RecordInfoBean(0, ArrayList<TimePieceBean>())
        }
        LogUtils.e("time=$time  ")
        // First recorded slice that contains the requested time
        val findFirst = recordInfoBean.items.firstOrNull {
            LogUtils.e("startTime=${it.startTime}  endTime=${it.endTime} ")
            // Half-open match: a time equal to a slice's endTime is not inside it. A null
            // startTime or endTime throws here, outside the try.
            time >= it.startTime!! && time < it.endTime!!
        }
        LogUtils.e("TimePieceBean=" + Gson().toJson(findFirst))

        val responseBean = ResponseBean<TimePieceBean>()
        responseBean.status = 200
        // Stays null when no slice contains the time; status is 200 either way.
        responseBean.data = findFirst
        collector.emit(responseBean)
    }
}
