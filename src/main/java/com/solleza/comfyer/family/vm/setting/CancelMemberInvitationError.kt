/*
 * Turns any failure of the cancel-invitation flow into a status -1 response and publishes it. The
 * error message is copied only when the failure is a TuyaErrorException.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

fun FamilyMemberViewModel.cancelMemberInvitationError(throwable: Throwable) {
    val responseBean = ResponseBean<String>()
    responseBean.status = -1
    if (throwable is TuyaErrorException) {
        responseBean.message = throwable.errorMessage
    }

    cancelMemberInvitationResult.value = responseBean
}
