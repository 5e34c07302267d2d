/*
 * Posts a request to hide the loading dialog flagged clearUnRedMessage, the same flag used to show
 * it.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun MessageCenterViewModel.dismissClearUnRedMessageDialog() {
    loadingChange.dismissDialog.postValue(
        LoadingChangeBean().apply {
            flag = "clearUnRedMessage"
        }
    )
}
