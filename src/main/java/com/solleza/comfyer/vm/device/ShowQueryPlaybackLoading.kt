/*
 * Shows the loading dialog tagged queryPlayback, the same flag the dismiss helper posts.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

private fun showQueryPlaybackLoading(viewModel: CameraPlaybackViewModel) {
    viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "queryPlayback" }
}
