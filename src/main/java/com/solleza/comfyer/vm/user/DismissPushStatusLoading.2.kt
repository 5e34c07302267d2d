/*
 * Hides the push-status loading dialog by posting a LoadingChangeBean flagged setPushStatus, the
 * same flag the show helper sets, so the two calls pair up.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ResponseBean<Boolean>>.dismissPushStatusLoading(
    model: AppMsgNotificationViewModel,
    e: Throwable
) {
    model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "setPushStatus"
    })
}
