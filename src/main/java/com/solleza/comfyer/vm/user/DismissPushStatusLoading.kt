/*
 * Hides the loading dialog tagged with the same "getPushStatus" flag that showPushStatusLoading
 * sets.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun AppMsgNotificationViewModel.dismissPushStatusLoading() {
    loadingChange.dismissDialog.postValue(
        LoadingChangeBean().apply {
            flag = "getPushStatus"
        },
    )
}
