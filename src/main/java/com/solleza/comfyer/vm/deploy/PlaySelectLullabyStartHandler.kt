/*
 * Shows the loading dialog with flag "playOrStopLullaby", the tag that the completion handler
 * later dismisses.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun DeviceLullabyViewModel.handlePlaySelectLullabyStart() {
    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "playOrStopLullaby" }
}
