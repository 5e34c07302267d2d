package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * Show loading dialog before get home list（addPumpGetHome 流程）。
 */
internal suspend fun AddPumpDeviceListViewModel.showHomeLoadingDialog() {
    // The flag "addPumpGetHome" must match the one used on dismiss, so the dialog this call opens
    // is the one closed later.
    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "addPumpGetHome" }
}
