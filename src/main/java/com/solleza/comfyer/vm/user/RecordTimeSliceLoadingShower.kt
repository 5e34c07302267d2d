/*
 * Shows the loading dialog when the time-slice query starts, tagged so it can later be dismissed
 * by RecordTimeSliceLoadingDismisser.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * @description:    开始查询时间片段loading
 */
class RecordTimeSliceLoadingShower(private val viewModel: MessageCenterViewModel) {
    operator fun invoke(collector: FlowCollector<ResponseBean<TimePieceBean>>) {
        // The value is set directly, while the dismisser uses postValue. The flag string must stay
        // equal in both.
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "queryRecordTimeSliceByDay"
        }
    }
}
