/*
 * Shows the loading dialog, tagged with the flag that the finish handler later dismisses.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun SystemNotificationViewModel.pNonRepeatRemindInfoStart() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "setNonRepeatRemindInfo"
    }
}
