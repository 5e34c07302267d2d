/*
 * Shows the loading dialog tagged changePushStatus before the request flow starts its upstream
 * work.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logic for changePushStatus: show the loading dialog.
 */
internal suspend fun FlowCollector<ResponseBean<Boolean>>.showChangePushStatusLoading(
    viewModel: MsgNotificationSettingViewModel
) {
    // This is set with value instead of postValue, so it must run on the main thread.
    viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "changePushStatus" }
}
