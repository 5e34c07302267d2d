/*
 * Hides the loading dialog tagged queryPlayback by posting a bean to dismissDialog.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

private fun dismissQueryPlaybackLoading(viewModel: CameraPlaybackViewModel) {
    viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "queryPlayback" })
}
