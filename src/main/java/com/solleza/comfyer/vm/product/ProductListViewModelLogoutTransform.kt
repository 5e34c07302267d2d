/*
 * Collects the receiving flow of ResponseBean results through a LogoutTransformCollector built
 * from the given downstream collector and ProductListViewModel.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 转换 flow
 */
internal suspend inline fun <T : ResponseBean<Any>> Flow<T>.logoutTransform(
    flowCollector: FlowCollector<T>,
    model: ProductListViewModel
) {
    collect(LogoutTransformCollector(flowCollector, model))
}
