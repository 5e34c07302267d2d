/*
 * Dismisses the loading dialog flagged getTimerList through postValue, so any thread may call it
 * and delivery is asynchronous.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun TimingListViewModel.onTimerListCompletion(isLoading: Boolean) {
    if (isLoading)
        loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "getTimerList"
        })
}
