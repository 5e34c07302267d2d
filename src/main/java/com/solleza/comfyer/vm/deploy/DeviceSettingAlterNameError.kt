/*
 * Turns a rename-flow failure into a ResponseBean with status -1 and posts it straight to the
 * rename-result LiveData.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class DeviceSettingAlterNameError(private val model: DeviceSettingViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<String>>, e: Throwable) {
        val responseBean = ResponseBean<String>()
        responseBean.status = -1
        // The message is copied only from a TuyaErrorException; any other throwable leaves it
        // untouched.
        if (e is TuyaErrorException) {
            responseBean.message = e.errorMessage
        }
        model.mResultAlterNameLiveData.value = responseBean
    }
}
