/*
 * Shows a loading dialog by setting the view model's showDialog value tagged
 * "changeCameraCalibration"; the collector argument is not read, and only a dismiss request
 * carrying that same flag refers to this dialog.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private data class ChangeMoveAlarmSensitivityShowLoading(private val viewModel: DetectionAlarmViewModel) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        viewModel.loadingChange.showDialog.value =
            LoadingChangeBean().apply { flag = "changeCameraCalibration" }
    }

}
