/*
 * Sets a show-dialog request flagged stopPlayBackDownload directly, while the dismiss helper posts
 * its request.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

private fun MessageVideoViewModel.showStopPlayBackDownloadDialog() {
    loadingChange.showDialog.value = LoadingChangeBean().also {
        it.flag = "stopPlayBackDownload"
    }
}
