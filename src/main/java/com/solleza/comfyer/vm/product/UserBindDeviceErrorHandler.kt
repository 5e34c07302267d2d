/*
 * Error step for the device-list flow that logs every throwable. Only a TuyaErrorException reaches
 * the UI, as an mErrorResponse with status -1 and the exception's code and message.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.FlowCollector

internal class UserBindDeviceErrorHandler(
    private val model: ProductListViewModel,
) : suspend (FlowCollector<ArrayList<UserDeviceBean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ArrayList<UserDeviceBean>>, e: Throwable) {
        LogUtils.e("catch============${e.message}")
        // Other throwables are only logged and nothing is emitted, so the flow ends without a
        // value.
        if (e is TuyaErrorException) {
            model.mErrorResponse.value = ResponseBean<Any>().apply {
                status = -1
                msgCode = e.errorCode
                message = e.errorMessage
            }
        }
    }
}
