/*
 * Hides the rename loading dialog by posting a bean flagged "renameDevice" to the dismiss
 * LiveData.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun dismissRenameLoading(viewModel: DevicePumpSettingViewModel) {
    viewModel.loadingChange.dismissDialog.value = LoadingChangeBean().apply {
        flag = "renameDevice"
    }
}
