/*
 * Shows the loading dialog tagged "getPushStatus", which dismissPushStatusDialog later closes.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun MsgNotificationSettingViewModel.showPushStatusDialog() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "getPushStatus"
    }
}
