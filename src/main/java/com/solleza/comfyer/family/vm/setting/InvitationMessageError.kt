/*
 * Turns any failure into a ResponseBean with status -1 on invitationMessageResult.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean

internal fun FamilyMemberViewModel.invitationMessageError(e: Throwable) {
    invitationMessageResult.value =
        ResponseBean<InviteMessageBean>().apply {
            status = -1
            // Only SDK errors set a message, and other throwables leave it unset.
            if (e is TuyaErrorException) {
                message = e.errorMessage
            }
        }
}
