/*
 * Hides the loading dialog tagged startPlayBack, posting the change rather than assigning it.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

fun CameraPlaybackViewModel.dismissStartPlayBackDialog() {
    loadingChange.dismissDialog.postValue(
        LoadingChangeBean().apply {
            flag = "startPlayBack"
        }
    )
}
