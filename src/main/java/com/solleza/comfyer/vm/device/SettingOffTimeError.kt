/*
 * Converts a failed off-time request into a status -1 bean published on changeOffTimeLiveData.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

private fun DevicePumpSettingViewModel.handleSettingOffTimeError(err: Throwable) {
    changeOffTimeLiveData.value = ResponseBean<Int>().apply {
        status = -1
        // Only this exception type supplies a message, and other throwables leave it unset.
        if (err is TuyaErrorException) {
            message = err.errorCode
        }
    }
}
