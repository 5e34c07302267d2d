/*
 * Builds an onCompletion-shaped action that ignores the throwable. When showLoading is true, it
 * posts a dismiss tagged "getDndInfo", the same flag that loadingEmit shows.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

fun DndListViewModel.dismissEmit(showLoading: Boolean): suspend FlowCollector<ResponseBean<Any>>.(Throwable?) -> Unit = {
    if (showLoading){
        loadingChange.dismissDialog.postValue(
            LoadingChangeBean(
                flag = "getDndInfo",
            )
        )
    }
}
