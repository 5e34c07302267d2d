/*
 * Hides the loading dialog, using the same flag that the start handler shows it with.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun SystemNotificationViewModel.pNonRepeatRemindInfoFinish() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "setNonRepeatRemindInfo"
    })
}
