/*
 * Terminal step of the home-list flow: each response it receives overwrites the view model's
 * userHomeList value, so only the latest response is kept.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Final collector: sets [userHomeList] to current home list.
 */
internal class UserHomeListCollector(
    private val viewModel: AddPumpDeviceListViewModel
) : FlowCollector<ResponseBean<List<HomeBean>>> {
    override suspend fun emit(value: ResponseBean<List<HomeBean>>) {
        viewModel.userHomeList.value = value
    }
}
