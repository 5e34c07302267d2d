/*
 * Shows the rename loading dialog, tagging the change "renameDevice" so the matching dismissal
 * targets it.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.LoadingChangeBean

internal class AlterNameLoadingStart(private val viewModel: AddPumpDeviceListViewModel) {
    fun show() {
        viewModel.loadingChange.showDialog.value =
            LoadingChangeBean().apply { flag = "renameDevice" }
    }
}
