/*
 * Posts a dismiss request for the loading dialog only when loading was shown, pairing with
 * showVolumeAdjustmentLoading.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

private fun DeviceLivePanelViewModel.dismissVolumeAdjustmentLoading(isShowLoading: Boolean) {
    if (isShowLoading) {
        loadingChange.dismissDialog.postValue(LoadingChangeBean().also { it.flag = "changePictureAdjustment" })
    }
}
