/*
 * Forwards each query response, a ResponseBean holding a string paired with a RecordInfoBean, to
 * the view model's result field unchanged.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class QueryRecordTimeSliceByDayCollector<T>(
    private val model: CameraPlaybackViewModel
) : FlowCollector<ResponseBean<Pair<String, RecordInfoBean>>> {
    override suspend fun emit(value: ResponseBean<Pair<String, RecordInfoBean>>) {
        model.queryRecordTimeSliceByDayResult.value = value
    }
}
