/*
 * Used as an onCompletion action, it posts a dismiss request for the loading dialog however the
 * flow ends, since the cause is ignored; its flag matches the start handler's.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class NotificationStatusDismissHandler(private val model: MsgNotificationSettingViewModel) :
    suspend (FlowCollector<ResponseBean<Boolean>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Boolean>>, e: Throwable?) {
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean()
            .apply {
                flag = "getPushStatusByType"
            })
    }
}
