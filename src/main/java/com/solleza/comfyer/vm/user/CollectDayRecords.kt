package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集指定年、月、日的记录数据，并将结果发送到收集器
 * @receiver 接收结果的收集器
 * @param flow 上游数据流
 * @param model 所属的 MsgCenterListViewModel
 * @param year 年份
 * @param month 月份
 * @param day 日
 */
suspend fun FlowCollector<String>.collectDayRecords(
    flow: Flow<Any?>,
    model: MsgCenterListViewModel,
    year: Int,
    month: Int,
    day: Int
) =
    flow.collect(DayRecordCollector(this, model, year, month, day))
