/*
 * Turns a failed home-info load into a status -1 response, adding a message only for
 * TuyaErrorException.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean

internal fun FamilySettingViewModel.homeInfoErrorHandler(e: Throwable) {
    getHomeInfoResult.value = ResponseBean<UserHomeBean>().apply {
        status = -1
        if (e is TuyaErrorException) {
            message = e.errorMessage
        }
    }
}
