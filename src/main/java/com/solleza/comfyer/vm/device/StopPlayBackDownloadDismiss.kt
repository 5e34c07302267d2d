/*
 * Posts a dismiss request flagged stopPlayBackDownload, the same flag the show request carries.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

private fun MessageVideoViewModel.dismissStopPlayBackDownloadDialog() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().also {
        it.flag = "stopPlayBackDownload"
    })
}
