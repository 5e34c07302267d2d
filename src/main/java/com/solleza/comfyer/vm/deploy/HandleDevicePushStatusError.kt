/*
 * Turns a Throwable from the device push status load into a response that has only a status, set
 * on getDevicePushStatusResult; neither branch attaches data or error text.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.DataErrorException
import com.solleza.hw.data.bean.ResponseBean

internal suspend fun MsgNotificationSettingViewModel.handleDevicePushStatusError(
    e: Throwable,
) {
    when (e) {
        // A data error still reports a successful status
        is DataErrorException -> {
            getDevicePushStatusResult.value = ResponseBean<Any>().apply { status = 200 }
        }

        else -> {
            // For example, an IOException lands here and gives status -1.
            getDevicePushStatusResult.value =
                ResponseBean<Any>().apply { status = -1 }
        }
    }
}
