/*
 * Sits between an upstream response flow and a downstream collector: each response with non-null
 * data has it inserted into the model's home DAO before being re-emitted.
 */
package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import kotlinx.coroutines.flow.FlowCollector

internal class HomeInsertCollector(
    private val collector: FlowCollector<ResponseBean<UserHomeBean>>,
    private val model: FamilyManageViewModel,
) : FlowCollector<ResponseBean<UserHomeBean>> {

    override suspend fun emit(value: ResponseBean<UserHomeBean>) {
        value.data?.let {
            model.userHomeDao.insertHome(it)
        }
        collector.emit(value)
    }
}
