/*
 * Posts the dismissal of the "getAllTimerList" dialog when showLoading is true, and does nothing
 * otherwise.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun TimingListViewModel.dismissAllTimerListLoading(showLoading: Boolean) {
    if (showLoading) {
        loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "getAllTimerList"
        })
    }
}
