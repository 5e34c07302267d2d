/*
 * Posts a show-dialog request tagged with a flag, the same one dismissHomeLoadingDialog sends.
 */
package com.solleza.comfyer.vm.network

import com.solleza.hw.data.bean.LoadingChangeBean

suspend fun ConnectWifViewModel.showHomeLoadingDialog() {
    loadingChange.showDialog.value =
        LoadingChangeBean().apply { flag = "addBMO2GetHome" }
}
