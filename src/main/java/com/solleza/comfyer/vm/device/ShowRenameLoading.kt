/*
 * Shows the rename loading dialog by posting a "renameDevice"-flagged bean to the show LiveData,
 * the same flag dismissRenameLoading uses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun showRenameLoading(viewModel: DevicePumpSettingViewModel) {
    viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "renameDevice"
    }
}
