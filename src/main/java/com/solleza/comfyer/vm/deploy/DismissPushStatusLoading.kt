/*
 * Posts a dismiss request tagged with the flag showPushStatusLoading uses; postValue allows calls
 * from any thread.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal inline fun MsgNotificationSettingViewModel.dismissPushStatusLoading() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "setPushStatusByType"
    })
}
