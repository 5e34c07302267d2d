/*
 * Shows the loading dialog by setting loadingChange.showDialog to a bean flagged setPushStatus,
 * the same flag the dismiss helper posts.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ResponseBean<Boolean>>.showPushStatusLoading(model: AppMsgNotificationViewModel) {
    model.loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "setPushStatus"
    }
}
