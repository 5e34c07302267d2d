/*
 * Runs when the record time slice flow finishes, whether it ends normally or with an error, and
 * posts a dismiss request to the model's loading state.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

internal class QueryRecordTimeSliceByDayOnCompletion(val model: MsgCenterListViewModel) :
    suspend (FlowCollector<ResponseBean<TimePieceBean>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<TimePieceBean>>, cause: Throwable?) {
        // The cause is not inspected, so errors and normal completion dismiss alike; the flag
        // matches the one set at start.
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "queryRecordTimeSliceByDay"
        })
    }
}
