/*
 * Posts a dismiss request tagged "getPushStatus", the same flag showPushStatusDialog uses.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun MsgNotificationSettingViewModel.dismissPushStatusDialog() {
    loadingChange.dismissDialog.postValue(
        LoadingChangeBean().apply {
            flag = "getPushStatus"
        }
    )
}
