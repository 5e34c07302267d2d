/*
 * Turns a removal failure into a response with status -1 and publishes it to removeMemberResult;
 * only a TuyaErrorException supplies its message.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

internal inline fun FamilyMemberViewModel.onRemoveMemberError(e: Throwable) {
    val errorResponse = ResponseBean<Any>()
        .apply {
            status = -1

            if (e is TuyaErrorException) {
                message = e.errorMessage
            }
        }
    removeMemberResult.value = errorResponse
}
