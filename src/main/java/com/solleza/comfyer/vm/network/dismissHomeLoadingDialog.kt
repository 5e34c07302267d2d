/*
 * Posts a dismiss-dialog request tagged with the same flag that showHomeLoadingDialog sends.
 */
package com.solleza.comfyer.vm.network

import com.solleza.hw.data.bean.LoadingChangeBean

suspend fun ConnectWifViewModel.dismissHomeLoadingDialog() {
    loadingChange.dismissDialog.value =
        LoadingChangeBean().apply { flag = "addBMO2GetHome" }
}
