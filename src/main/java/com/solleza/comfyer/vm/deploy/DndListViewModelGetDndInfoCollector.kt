/*
 * Ignores the collected value and sets getDndInfoResult to status 200 with no data, marking the
 * fetch done.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

fun DndListViewModel.getDndInfoCollector() = FlowCollector<ResponseBean<Any>>{ value ->
    // 处理收集到的值
    getDndInfoResult.value = ResponseBean(status = 200)
}
