/*
 * Dismisses the loading dialog tagged "setPushStatusByType", the same flag the start handler uses.
 * It posts the change rather than assigning it directly.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationLoadingEndHandler(
    private val model: MsgNotificationSettingViewModel
) {
    suspend fun FlowCollector<ResponseBean<Boolean>>.handle() {
        model.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply {
                flag = "setPushStatusByType"
            }
        )
    }
}
