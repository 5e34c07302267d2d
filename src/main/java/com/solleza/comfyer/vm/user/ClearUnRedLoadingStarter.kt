/*
 * Shows the clearUnRedMessage loading dialog by assigning showDialog directly. The flag pairs it
 * with ClearUnRedLoadingDismisser.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * [MessageCenterViewModel.clearAllUnRedMessage] ViewModel 侧：启动 loading
 */
class ClearUnRedLoadingStarter(
    private val viewModel: MessageCenterViewModel,
) {

    fun start() {
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().also { it.flag = "clearUnRedMessage" }
    }
}
