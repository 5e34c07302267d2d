/*
 * Hides the time-slice query's loading dialog when called. The optional throwable is ignored, so
 * the dialog closes whether the query ended normally or with an error.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * @description:    查询时间片段loading完成
 */
class RecordTimeSliceLoadingDismisser(private val viewModel: MessageCenterViewModel) {

    operator fun invoke(
        collector: FlowCollector<ResponseBean<TimePieceBean>>,
        throwable: Throwable?
    ) {
        // The flag matches the one RecordTimeSliceLoadingShower sets, which pairs this dismissal
        // with that query's dialog.
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "queryRecordTimeSliceByDay"
        })
    }
}
