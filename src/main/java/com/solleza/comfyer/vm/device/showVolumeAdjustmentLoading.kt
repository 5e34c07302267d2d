/*
 * Shows the loading dialog by setting the LiveData value directly, so this must run on the main
 * thread.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

private fun DeviceLivePanelViewModel.showVolumeAdjustmentLoading(isShowLoading: Boolean) {
    if (isShowLoading) {
        loadingChange.showDialog.value =
            LoadingChangeBean().also { it.flag = "changePictureAdjustment" }
    }
}
