/*
 * Hides the loading dialog tagged clearUnRedMessage.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * [MessageCenterViewModel.clearAllUnRedMessage] ViewModel 侧：销毁 loading
 */
class ClearUnRedLoadingDismisser(
    private val viewModel: MessageCenterViewModel,
) {

    fun dismiss() {
        // Uses the same flag as ClearUnRedLoadingStarter, pairing this dismissal with that dialog.
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().also { it.flag = "clearUnRedMessage" })
    }
}
