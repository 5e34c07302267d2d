/*
 * Shows the loading dialog under the "setDeviceStatus" flag, which differs from the push-status
 * fetch's flag.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun AppMsgNotificationViewModel.showSetDeviceStatusLoading() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "setDeviceStatus"
    }
}
