/*
 * Connects an upstream flow to a downstream ResponseBean collector by wrapping that collector in
 * ClearReportMessageCollector. Each upstream value then triggers one report read-all request.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [MessageCenterViewModel.clearAllUnRedMessage] 转换：上游每个值都交给 [ClearReportMessageCollector] 处理
 */
class ClearUnRedMessageTransform(
    private val flow: Flow<Any?>,
) {

    suspend fun collectTo(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(ClearReportMessageCollector(collector))
    }
}
