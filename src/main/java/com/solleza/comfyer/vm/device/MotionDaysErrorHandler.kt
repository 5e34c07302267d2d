/*
 * Turns a failure in the motion-days flow into a ResponseBean with status -1, written to the view
 * model's msgDateResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class MotionDaysErrorHandler(private val viewModel: DeviceLiveMessageListViewModel) {
    @Throws(Exception::class)
    suspend fun handle(collector: FlowCollector<ResponseBean<List<String>>>, e: Throwable) {
        viewModel.msgDateResult.value = ResponseBean<List<String>>().apply {
            status = -1
            // Only a TuyaErrorException carries its error code and message over; any other
            // throwable leaves msgCode and message unassigned here.
            if (e is TuyaErrorException) {
                msgCode = e.errorCode
                message = e.errorMessage
            }
        }
    }
}
