/*
 * Parses each upstream string as RecordInfoBean JSON and emits, in a status-200 ResponseBean, the
 * first time piece whose half-open range [startTime, endTime) contains time.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 专门处理当天数据的转换的
 */
class RecordTimeSliceCollector<T>(
    private val collector: FlowCollector<ResponseBean<TimePieceBean>>,
    private val time: Int
) : FlowCollector<T> {



    override suspend fun emit(value: T) {
        // Any non-String value throws ClassCastException here.
        val json = value as String
        val recordBeanValue:RecordInfoBean = try {
            Gson().fromJson(json, object : TypeToken<RecordInfoBean>() {}.type)
        } catch (e: Exception) {
            // Malformed JSON gives an empty item list, so null data is emitted.
            RecordInfoBean(0, ArrayList())
        }
        // Stays null when no piece contains the given time
        var bean: TimePieceBean? = null
        for (timerPin in recordBeanValue.items) {
            LogUtils.e("time=$time  ")
            val startTime = timerPin.startTime
            val endTime = timerPin.endTime
            LogUtils.e("startTime=$startTime  endTime=$endTime ")
            // Example: time 100 matches 100..200 but not 50..100; a null bound throws.
            if (time >= timerPin.startTime!! && time < timerPin.endTime!!) {
                bean = timerPin
                break
            }
        }

        LogUtils.e("TimePieceBean=${Gson().toJson(bean)}")
        val responseBean = ResponseBean<TimePieceBean>()
        responseBean.status = 200
        responseBean.data = bean
        // Exactly one response is emitted per upstream value, even without a match.
        collector.emit(responseBean)

    }

}
