/*
 * Builds a catch-shaped action that sets getDndInfoResult to status -1, dropping the exception's
 * details.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

fun DndListViewModel.errorEmit(): suspend FlowCollector<ResponseBean<Any>>.(Throwable) -> Unit = {
    getDndInfoResult.value = ResponseBean(status = -1)
}
