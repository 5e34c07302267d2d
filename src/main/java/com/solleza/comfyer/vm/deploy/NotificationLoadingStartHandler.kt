/*
 * Shows the loading dialog by assigning showDialog directly, tagged "setPushStatusByType" so that
 * the end handler's dismissal matches it.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationLoadingStartHandler(
    private val model: MsgNotificationSettingViewModel
) {
    suspend fun FlowCollector<ResponseBean<Boolean>>.handle() {
        model.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "setPushStatusByType"
        }
    }
}
