/*
 * Turns the callback-based alarm message query into a suspending call: it waits for
 * AlarmMessageListCallback to resume with a ResponseBean, then emits that single result to the
 * collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend inline fun DeviceLivePanelViewModel.alarmDetectionMessageListBody(
    collector: FlowCollector<ResponseBean<ArrayList<CameraMessageBean>?>>,
    devId: String, startTime: Int, endTime: Int, msgCodes: Array<String>, offSet: Int, limit: Int
) {
    // The coroutine stays suspended until the callback resumes it with either the error or the
    // success response.
    val resultBean = suspendCancellableCoroutine<ResponseBean<ArrayList<CameraMessageBean>?>> {
        mAppService!!.cameraMessage!!.getAlarmDetectionMessageList(
            devId, startTime, endTime, msgCodes, offSet, limit, AlarmMessageListCallback(it)
        )
    }
    collector.emit(resultBean)

}
