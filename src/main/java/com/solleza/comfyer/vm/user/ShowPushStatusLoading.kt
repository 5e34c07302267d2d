/*
 * Shows the loading dialog under the "getPushStatus" flag, which dismissPushStatusLoading uses to
 * close it.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun AppMsgNotificationViewModel.showPushStatusLoading() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "getPushStatus"
    }
}
