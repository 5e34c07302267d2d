/*
 * Converts a failed rename into a ResponseBean and publishes it on the same view model field that
 * successful results reach through AlterNameResultCollector. The status marks the cause: -1003 for
 * an unresolved host, -1 for the SDK error type, and -2 for anything else.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

import java.net.UnknownHostException

internal class AlterNameErrorHandler(
    private val viewModel: AddPumpDeviceListViewModel,
    private val position: Int
) {
    fun handle(throwable: Throwable) {
        val resultDeviceNameBean = ResponseBean<String>()
        when (throwable) {
            is UnknownHostException -> {
                resultDeviceNameBean.status = -1003
                // The host-failure and fallback cases put the row position, as text, into data,
                // since they have no error code.
                resultDeviceNameBean.data = position.toString()
            }

            is TuyaErrorException -> {
                resultDeviceNameBean.status = -1
                resultDeviceNameBean.data = throwable.errorCode
                resultDeviceNameBean.message = throwable.errorMessage
            }

            else -> {
                resultDeviceNameBean.status = -2
                resultDeviceNameBean.data = position.toString()
            }
        }
        viewModel.mResultAlterNameLiveData.value = resultDeviceNameBean
    }
}
