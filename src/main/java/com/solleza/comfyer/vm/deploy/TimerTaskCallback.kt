/*
 * Adapts the SDK's timer query callback to a suspended coroutine. A successful TimerTask is turned
 * into a ResponseBean of TimingTaskBean entries with status 200, and that bean resumes the
 * continuation. An error resumes the continuation with a TuyaErrorException instead.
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

class TimerTaskCallback(
    private val continuation: CancellableContinuation<ResponseBean<ArrayList<TimingTaskBean>>>
) : IThingDataCallback<TimerTask> {
    override fun onError(code: String?, message: String?) {
        continuation.resumeWithException(
            TuyaErrorException("", "")
        )
    }

    /**
     * Each timer in the result is copied field by field into its own bean, and the category comes
     * from the enclosing TimerTask, so every bean in one response shares it. An empty timer list
     * still resumes with status 200 and an empty list.
     */
    override fun onSuccess(result: TimerTask) {
        val responseBean: ResponseBean<ArrayList<TimingTaskBean>> = ResponseBean()
        responseBean.status = 200
        val timerList = result.timerList
        val timingTaskBeans: ArrayList<TimingTaskBean> = arrayListOf()
        timerList.forEach {
            val timingTaskBean = TimingTaskBean().apply {
                mTimerId = it.timerId
                mLoops = it.loops
                isAppPush = it.isAppPush
                remark = it.remark
                isOpen = it.isOpen
                mValue = it.value
                mTime = it.time
                category = result.category
            }
            timingTaskBeans.add(timingTaskBean)
        }
        responseBean.data = timingTaskBeans
        continuation.safeResume(responseBean)
    }

}
