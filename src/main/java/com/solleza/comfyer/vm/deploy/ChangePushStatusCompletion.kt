/*
 * Hides the changePushStatus loading dialog once the request flow finishes, whatever the outcome,
 * without inspecting the cause.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logic for changePushStatus: dismiss the loading dialog.
 */
internal suspend fun FlowCollector<ResponseBean<Boolean>>.dismissChangePushStatusLoading(
    viewModel: MsgNotificationSettingViewModel,
    e: Throwable?
) {
    // postValue can be called from any thread, and the flag is the same string the start step
    // sets.
    viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "changePushStatus" })
}
