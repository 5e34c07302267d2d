/*
 * Turns each upstream value into one fresh fetch of the full timer list for devId and passes the
 * response downstream. Values are handled one at a time, since the next one is not taken until the
 * SDK call resumes and the downstream emit returns.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class TimerListEmitter(
    private val collector: FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>,
    private val devId: String
): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // the upstream value must be a response; it is otherwise unused
        value as ResponseBean<*>
        // Suspends until the callback resumes this continuation; cancelling the caller cancels the
        // wait.
        val bean: ResponseBean<ArrayList<TimingTaskBean>> = suspendCancellableCoroutine {
            ThingHomeSdk.getTimerInstance().getAllTimerList(
                devId,
                TimerDeviceTypeEnum.DEVICE,
                AllTimerListCallback(it)
            )
        }
        collector.emit(bean)
    }
}
