/*
 * Posts a dismiss request from any thread, carrying the same flag the show helper sets.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun DndListViewModel.dismissRemoveDndDialog() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "removeDNDWithTimerId"
    })
}
