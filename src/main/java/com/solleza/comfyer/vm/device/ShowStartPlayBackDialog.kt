/*
 * Shows the loading dialog under the startPlayBack tag that dismissal also uses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

fun CameraPlaybackViewModel.showStartPlayBackDialog() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "startPlayBack"
    }
}
