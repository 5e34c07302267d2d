/*
 * Posts a dismiss request to the model's loading dialog state, flagged "queryRecordTimeSliceByDay"
 * like the show request, so both refer to the same dialog.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

class RecordTimeSliceLoadingEnd(private val model: DeviceLivePanelViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<TimePieceBean>>,
        e: Throwable
    ) {
        // The collector and throwable are not read, so the dismiss is posted whatever the error
        // was.
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "queryRecordTimeSliceByDay"
        })
    }
}
