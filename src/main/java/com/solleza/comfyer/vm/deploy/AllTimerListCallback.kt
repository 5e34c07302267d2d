/*
 * Adapts the timer SDK's callback to a suspended coroutine. An error fails the continuation with
 * TuyaErrorException. A success flattens every group's timers into one list and resumes with it as
 * a status 200 response.
 */
package com.solleza.comfyer.vm.deploy

import com.google.gson.Gson
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.TimerTask
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class AllTimerListCallback(
    private val continuation: CancellableContinuation<ResponseBean<ArrayList<TimingTaskBean>>>
) : IThingDataCallback<List<TimerTask>> {
    override fun onError(code: String?, error: String?) {
        // Resuming with an exception makes the waiting suspendCancellableCoroutine throw, and that
        // throw reaches the flow's catch step.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(taskList: List<TimerTask>) {
        LogUtils.e("timer->${Gson().toJson(taskList)}")
        val responseBeanDeferred = ResponseBean<ArrayList<TimingTaskBean>>()
        responseBeanDeferred.status = 200
        val timerList = arrayListOf<TimingTaskBean>()
        // Every group's timers go into one flat list: two groups holding 2 and 3 timers give 5
        // beans. An empty task list still gives status 200, with empty data.
        for (e in taskList){
            for (j in e.timerList){
                val bean = TimingTaskBean()
                bean.mTimerId = j.timerId
                bean.mLoops = j.loops
                bean.isAppPush = j.isAppPush
                bean.remark = j.remark
                bean.isOpen = j.isOpen
                bean.mValue = j.value
                bean.mTime = j.time
                // Category comes from the enclosing group, so all timers of one group share it.
                bean.category = e.category
                timerList.add(bean)
            }
        }
        responseBeanDeferred.data = timerList
        continuation.safeResume(responseBeanDeferred)
    }
}
