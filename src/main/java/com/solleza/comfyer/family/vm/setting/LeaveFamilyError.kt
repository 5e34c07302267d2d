/*
 * Turns a failure of the leave-family request into a response with status -1 and publishes it to
 * leaveFamilyLiveData.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal fun FamilySettingViewModel.onLeaveFamilyError(collector: FlowCollector<ResponseBean<Boolean>>, e: Throwable) {

    val result = ResponseBean<Boolean>().apply {
        status = -1
        // Other exception types keep the bean's default message.
        if (e is TuyaErrorException) {
            message = e.errorMessage
        }
    }
    leaveFamilyLiveData.value = result
}
