/*
 * Wraps a downstream collector so that each home response is first saved through the view model's
 * home DAO when it carries data, then passed on unchanged.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import kotlinx.coroutines.flow.FlowCollector

internal class CreateDefHomeCollector(
    private val collector: FlowCollector<ResponseBean<UserHomeBean>>,
    private val model: ProductListViewModel
) : FlowCollector<ResponseBean<UserHomeBean>> {
    override suspend fun emit(value: ResponseBean<UserHomeBean>) {
        val data = value.data
        if (data != null) {
            model.userHomeDao.insertHome(data)
        }
        // This is forwarded even when data is null, so downstream stages still see empty or failed
        // responses.
        collector.emit(value)
    }
}
