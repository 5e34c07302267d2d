/*
 * Shows the getTimerList loading dialog through setValue, so it must be called on the main thread.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun TimingListViewModel.onTimerListStart(isLoading: Boolean) {
    if (isLoading)
        loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "getTimerList"
        }
}
