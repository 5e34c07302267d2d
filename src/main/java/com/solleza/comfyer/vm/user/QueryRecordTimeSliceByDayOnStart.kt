/*
 * Runs as the record time slice flow starts and puts up a loading request on the model before any
 * value is collected.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

internal class QueryRecordTimeSliceByDayOnStart(val model: MsgCenterListViewModel) :
    suspend (FlowCollector<ResponseBean<TimePieceBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<TimePieceBean>>) {
        // Assigned through value rather than postValue, unlike the completion handler; the flag
        // must match the dismiss flag for the two to pair.
        model.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "queryRecordTimeSliceByDay"
        }
    }
}
