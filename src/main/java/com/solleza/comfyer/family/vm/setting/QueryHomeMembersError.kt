/*
 * Publishes a failed member query with status -1. Only TuyaErrorException supplies a message;
 * other throwables leave it unset.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean

internal fun FamilySettingViewModel.queryHomeMembersError(throwable: Throwable) {
    queryHomeMembersListResult.value = ResponseBean<List<UserMemberBean>>().apply {
        status = -1
        if (throwable is TuyaErrorException) message = throwable.errorMessage
    }
}
