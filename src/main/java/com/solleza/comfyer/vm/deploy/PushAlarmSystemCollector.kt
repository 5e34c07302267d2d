/*
 * For each upstream item, queries the alarm-system push status and passes the callback outcome
 * downstream as a ResponseBean<Any?>. Each emit suspends until the SDK answers, so queries run
 * strictly in sequence. Failures from onFailure are reported twice: to the view model through
 * notifyOnError and downstream as a success = false bean. PushAlarmSystemTransform attaches this
 * collector to its upstream flow.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PushAlarmSystemCollector(private val collector : FlowCollector<ResponseBean<Any?>> , private val model: MsgNotificationSettingViewModel) : FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {

        value as ResponseBean<*>

        val data = suspendCancellableCoroutine <ResponseBean<Any?>> {
            ThingHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_ALARM_SYSTEM, object : IPushAlarmStatusCallback {
                override fun onResult(message: PushResponse?) {
                    if (it.isActive) {
                        // A null PushResponse counts as failure: it resumes with errorCode "null"
                        // and a fixed message. The return then ends onResult, so the success
                        // branch cannot resume a second time.
                        message ?: return it.resume(ResponseBean(success = false, data = null, errorMessage = "PushResponse is null" , errorCode = "null"), null)
                        it.resume(ResponseBean(success = true, data = message), onCancellation = null)
                    }
                }

                override fun onFailure(errCode: String?, errMsg: String?) {

                    // Called before the isActive check, so the view model hears about the error
                    // even when the waiting coroutine has already been cancelled.
                    model.notifyOnError(errCode , errMsg)

                    if (it.isActive) {
                        it.resume(ResponseBean(success = false, data = null, errorCode = errCode, errorMessage = errMsg), onCancellation = null)
                    }
                }
            })
        }

        collector.emit(data)

        return
    }
}
