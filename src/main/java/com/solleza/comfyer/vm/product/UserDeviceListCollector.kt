/*
 * Final collector of the device flow: it assigns each emitted list, null included, directly to the
 * view model's mUserDeviceList value.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.FlowCollector

internal class UserDeviceListCollector(private val model:ProductListViewModel) :
    FlowCollector<ArrayList<UserDeviceBean>?> {
    override suspend fun emit(value: ArrayList<UserDeviceBean>?) {
        model.mUserDeviceList.value=value
    }
}
