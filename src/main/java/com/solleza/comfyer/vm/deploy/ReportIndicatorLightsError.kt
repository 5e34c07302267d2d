/*
 * Handles failures in the indicator light flow by setting its result to a status -1 response,
 * whatever exception was raised.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ReportIndicatorLightsError(
    private val viewModel: BasicFunctionsViewModel
) {
    suspend fun invoke(collector: FlowCollector<ResponseBean<Any?>>, e: Throwable?) {
        viewModel.changeIndicatorLightsResult.value =
            ResponseBean<Any>().apply { status = -1 }
    }
}
