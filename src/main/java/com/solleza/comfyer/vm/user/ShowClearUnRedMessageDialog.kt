/*
 * Sets a request to show the loading dialog, flagged clearUnRedMessage, by direct assignment.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun MessageCenterViewModel.showClearUnRedMessageDialog() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "clearUnRedMessage"
    }
}
