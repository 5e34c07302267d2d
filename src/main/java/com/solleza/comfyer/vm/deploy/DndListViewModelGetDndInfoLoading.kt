/*
 * Builds an onStart-shaped action that, when showLoading is true, shows a dialog tagged
 * "getDndInfo" by setting the value directly instead of posting it.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

fun DndListViewModel.loadingEmit(showLoading: Boolean): suspend FlowCollector<ResponseBean<Any>>.() -> Unit = {
   if (showLoading){
       loadingChange.showDialog.value = LoadingChangeBean(
            flag = "getDndInfo",
        )
   }
}
