/*
 * Shows the loading dialog under the flag dismissPushStatusLoading also uses, setting value
 * directly instead of posting it.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal inline fun MsgNotificationSettingViewModel.showPushStatusLoading() {
    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "setPushStatusByType" }
}
