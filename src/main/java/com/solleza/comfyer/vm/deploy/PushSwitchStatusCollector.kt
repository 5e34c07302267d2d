/*
 * For each upstream item, reads the push switch status of type 0 from the personal message core
 * and emits it downstream as a ResponseBean<Any?> holding a Boolean. emit stays suspended until
 * onResult or onError resumes it. onSuccess only posts a message to the view model and does not
 * resume the coroutine. Errors go both to the model and downstream as a success = false bean.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PushSwitchStatusCollector (private val collector : FlowCollector<ResponseBean<Any?>> , private val model: MsgNotificationSettingViewModel) : FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {

        value as ResponseBean<*>

        val data = suspendCancellableCoroutine <ResponseBean<Any?>> {
            PersonalMessageCore.newThingSmartMessageCore().getPushSwitchStatusByType(0, object : IThingPushSwitchCallback {
                override fun onResult(status: Boolean) {
                    if (it.isActive) {
                        // The Boolean becomes the bean's data, so a switch that is off still
                        // arrives as success = true with data false.
                        it.resume(ResponseBean(success = true, data = status), onCancellation = null)
                    }
                }

                override fun onSuccess() {
                    model.notifyMessage("回调成功")
                }

                override fun onError(code: String?, error: String?) {

                    model.notifyOnError(code , error)

                    if (it.isActive) {
                        it.resume(ResponseBean(success = false, data = null, errorMessage = error, errorCode = code), onCancellation = null)
                    }
                }
            })
        }

        // Downstream gets at most one bean per upstream item, emitted only after a callback has
        // resumed the coroutine.
        collector.emit(data)

        return
    }
}
