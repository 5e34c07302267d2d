/*
 * Stores every home-list response, success or failure alike, in the view model's userHomeList by
 * assigning its value.
 */
package com.solleza.comfyer.vm.network

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.FlowCollector

class UserHomeListCollector(
    val model: ConnectWifViewModel
) : FlowCollector<ResponseBean<MutableList<HomeBean>>> {
    override suspend fun emit(value: ResponseBean<MutableList<HomeBean>>) {
        model.userHomeList.value = value
    }

}
