/*
 * Turns the SDK's timer-list callback into a resumed coroutine. onSuccess flattens the timerList
 * of each TimerTask group into one list of TimingTaskBean and resumes with status 200. onError
 * resumes the continuation with TuyaErrorException, so the suspended caller throws.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.TimerTask
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * updateCategoryTimerStatus 中获取定时列表的回调
 */
internal class UpdateCategoryTimerStatusListCallback(
    private val continuation: CancellableContinuation<ResponseBean<ArrayList<TimingTaskBean>>>,
) : IThingDataCallback<List<TimerTask>> {

    override fun onError(code: String?, message: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(taskList: List<TimerTask>) {
        val result = ResponseBean<ArrayList<TimingTaskBean>>().apply {
            status = 200
            data = ArrayList<TimingTaskBean>().apply {
                // Example: two tasks holding 2 and 3 timers give a flat list of 5 beans. A task
                // with an empty timerList adds nothing, and an empty taskList still yields an
                // empty list with status 200.
                taskList.forEach { item ->
                    item.timerList.forEach { detail ->
                        add(TimingTaskBean().apply {
                            mTimerId = detail.timerId
                            mLoops = detail.loops
                            isAppPush = detail.isAppPush
                            remark = detail.remark
                            isOpen = detail.isOpen
                            mValue = detail.value
                            mTime = detail.time
                            // category is copied from the outer task rather than from the timer
                            // detail, so each flattened bean keeps the category of its group.
                            category = item.category
                        })
                    }
                }
            }
        }
        continuation.safeResume(result)
    }
}
