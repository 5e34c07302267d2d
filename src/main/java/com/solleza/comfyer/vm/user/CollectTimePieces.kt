package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集包含指定时间的时间片数据，并将结果发送到收集器
 * @receiver 接收结果的收集器
 * @param flow 上游数据流
 * @param time 要查找的时间
 */
suspend fun FlowCollector<ResponseBean<TimePieceBean>>.collectTimePieces(
    flow: Flow<Any?>,
    time: Int
) =
    flow.collect(TimePieceCollector(this, time))
