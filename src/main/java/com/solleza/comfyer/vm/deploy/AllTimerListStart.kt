/*
 * Shows the loading dialog tagged "getAllTimerList" only when showLoading is true; the dismissal
 * uses the same tag.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun TimingListViewModel.showAllTimerListLoading(showLoading: Boolean) {
    if (showLoading) {
        loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "getAllTimerList"
        }
    }
}
