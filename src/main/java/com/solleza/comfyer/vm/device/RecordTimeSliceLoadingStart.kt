/*
 * Shows the loading dialog for the record time-slice query by setting the model's showDialog
 * value, tagged with the same flag the dismiss handler posts.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

class RecordTimeSliceLoadingStart(private val model: DeviceLivePanelViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<TimePieceBean>>
    ): Unit {
        // Assigned through value rather than posted, unlike the dismiss path.
        model.loadingChange.showDialog.value =
            LoadingChangeBean().apply {
                flag = "queryRecordTimeSliceByDay"
            }
    }
}
