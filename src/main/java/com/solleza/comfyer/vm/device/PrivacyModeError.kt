/*
 * Turns any failure into a status -1 response and stores it in changePrivacyModeResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

internal suspend fun DeviceLivePanelViewModel.showPrivacyModeError(e: Throwable) {
    val bean = ResponseBean<Any>()
    bean.status = -1
    // Only a TuyaErrorException supplies a code and message. Other throwables leave msgCode and
    // message at the bean's defaults.
    if (e is TuyaErrorException) {
        bean.msgCode = e.errorCode
        bean.message = e.errorMessage
    }
    changePrivacyModeResult.value = bean
}
