/*
 * Asks the view model to dismiss the loading dialog, using the same camera calibration flag that
 * the show handler sets.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class DismissCameraCalibrationLoading(
    private val viewModel: BasicFunctionsViewModel
) {
    suspend fun invoke(collector: FlowCollector<ResponseBean<Any?>>, e: Throwable?) {
        // postValue queues the change, so the call works even when it is made off the main thread.
        viewModel.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply { flag = "changeCameraCalibration" }
        )
    }
}
