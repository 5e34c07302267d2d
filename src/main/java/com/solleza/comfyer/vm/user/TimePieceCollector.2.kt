/*
 * Parses each upstream value as a JSON record, finds the first time piece whose range contains the
 * target time, and emits it downstream in a status-200 response.
 */
package com.solleza.comfyer.vm.user

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 时间片数据收集器
 * 解析记录数据，找出包含指定时间的时间片，并将结果发送到收集器
 * @param collector 接收结果的收集器
 * @param time 要查找的时间
 */
class TimePieceCollector(
    private val collector: FlowCollector<ResponseBean<TimePieceBean>>,
    private val time: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val json = value as String?
        // 解析失败或结果为空时使用空记录
        val obj = try {
            // The non-null assertion turns a null parse result into an exception, so it also falls
            // back to the empty record.
            Gson().fromJson<RecordInfoBean>(
                json,
                object : TypeToken<RecordInfoBean>() {}.type
            )!!
        } catch (e: Exception) {
            RecordInfoBean(0, ArrayList())
        }
        var timePieceBean: TimePieceBean? = null
        // Returning to this label ends the forEach at the first match.
        run breaking@{
            obj.items.forEach {
                LogUtils.e("time=$time  ")
                val startTime = it.startTime
                val endTime = it.endTime
                LogUtils.e("startTime=$startTime  endTime=$endTime ")

                // The start is inclusive and the end exclusive: time 30 skips a 10–30 piece but
                // matches 30–40.
                if (time >= it.startTime!!) {
                    if (time < it.endTime!!) {
                        timePieceBean = it
                        return@breaking
                    }
                }
            }
        }
        LogUtils.e("TimePieceBean=${Gson().toJson(timePieceBean)}")
        // A response is emitted even when nothing matched, with data left null.
        collector.emit(ResponseBean<TimePieceBean>().apply {
            status = 200
            data = timePieceBean
        })
    }
}
