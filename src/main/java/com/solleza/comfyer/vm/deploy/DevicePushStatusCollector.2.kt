/*
 * For every upstream item, queries the push status from ThingHomeSdk's push instance and forwards
 * the outcome downstream as a ResponseBean<String>. emit suspends the collecting coroutine until
 * an SDK callback resumes it. Items are therefore handled one at a time, and the next query starts
 * only after the previous result has been emitted. DevicePushStatusTransform builds this collector
 * when its flow is collected.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class DevicePushStatusCollector(private val collector : FlowCollector<ResponseBean<String>> , private val model: MsgNotificationSettingViewModel) : FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {

        // Any value that is not a ResponseBean, null included, throws ClassCastException here
        // before the SDK is queried.
        value as ResponseBean<*>

        val data = suspendCancellableCoroutine <ResponseBean<String>> {
            ThingHomeSdk.getPushInstance().getPushStatus(object : IThingPushStatusCallback {
                override fun onSuccess(data: String?) {
                    // The isActive check drops a callback that arrives after cancellation or after
                    // an earlier resume. Resuming the same continuation twice would throw
                    // IllegalStateException.
                    if (it.isActive) {
                        it.resume(ResponseBean(success = true, data = data), onCancellation = null)
                    }
                }

                override fun onFailure(errCode: String?, errMsg: String?) {
                    if (it.isActive) {
                        it.resume(ResponseBean(
                            success = false,
                            data = null,
                            errorCode = errCode,
                            errorMessage = errMsg
                        ), onCancellation = null)
                    }
                }

            })
        }

        // Runs on the collecting coroutine after resumption, so downstream sees SDK failures as
        // success = false beans rather than exceptions.
        collector.emit(data)

        return
    }
}
