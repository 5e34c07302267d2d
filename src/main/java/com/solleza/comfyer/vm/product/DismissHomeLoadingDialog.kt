package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * Dismiss loading dialog when the home list flow completes.
 */
internal suspend fun AddPumpDeviceListViewModel.dismissHomeLoadingDialog() {
    // Uses the same flag as the show call; a different flag would leave the home-list dialog open.
    loadingChange.dismissDialog.value = LoadingChangeBean().apply { flag = "addPumpGetHome" }
}
