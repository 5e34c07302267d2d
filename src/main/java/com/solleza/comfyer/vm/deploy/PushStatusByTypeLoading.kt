/*
 * Shows and hides the loading dialog, tagging both beans with the same getPushStatusByType flag so
 * each dismiss pairs with its show.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun MsgNotificationSettingViewModel.showPushStatusByTypeLoading() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "getPushStatusByType"
    }
}

internal fun MsgNotificationSettingViewModel.dismissPushStatusByTypeLoading() {
    // Uses postValue, unlike the show call, which assigns value directly.
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "getPushStatusByType"
    })
}
