/*
 * Hides the rename loading dialog by posting a change tagged "renameDevice", matching
 * AlterNameLoadingStart's tag.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.LoadingChangeBean

internal class AlterNameLoadingDismiss(private val viewModel: AddPumpDeviceListViewModel) {
    fun dismiss() {
        viewModel.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply { flag = "renameDevice" }
        )
    }
}
