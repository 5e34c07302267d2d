/*
 * Makes sure the camera's P2P link is set up before the day's time-slice query, and forwards
 * either a placeholder or the connect response to collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class QueryRecordTimeSliceByDayP2pCollector(
    private val collector: FlowCollector<Any>,
    private val viewModel: DeviceLiveMessageListViewModel,
    private val devID: String
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // 连接摄像头
        val mAppService = viewModel.mAppService!!
        // If a connection is already underway, emit 0 and skip starting a second connect.
        if (mAppService.cameraP2P!!.isConnecting) {
            collector.emit(0)
            return
        }
        // The continuation goes to TimeSliceResultCallback, and this coroutine stays suspended
        // until that callback resumes it.
        val response = suspendCancellableCoroutine<ResponseBean<Any>> {
            viewModel.mAppService!!.cameraP2P!!.connect(
                devID,
                TimeSliceResultCallback(
                    viewModel,
                    it
                )
            )
        }
        collector.emit(response)
    }

}
