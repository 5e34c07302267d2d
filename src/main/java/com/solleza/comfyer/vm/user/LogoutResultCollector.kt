/*
 * Terminal collector that posts a ResponseBean with status 200 to mUserLogout for each emitted
 * value, without reading its contents.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutResultCollector(
    private val model: UserInfoViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.mUserLogout.value = ResponseBean<Any>().apply {
            status = 200
        }
    }
}
