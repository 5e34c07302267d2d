/*
 * Used as an onStart action, it sets the loading dialog's show request before upstream collection
 * begins, tagged with the same flag the dismiss handler posts, so both refer to one dialog.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class NotificationStatusStartHandler(private val model: MsgNotificationSettingViewModel) :
    suspend (FlowCollector<ResponseBean<Boolean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Boolean>>) {
        model.loadingChange.showDialog.value = LoadingChangeBean()
            .apply {
                flag = "getPushStatusByType"
            }
    }
}
