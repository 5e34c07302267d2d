/*
 * Emits the stored user's uid once per collection, or null when no user record is found.
 */
package com.solleza.comfyer.family.vm.setting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun FamilySettingViewModel.currentUserUidFlow(): Flow<String?> =
    flow {
        val userInfo = userInfoDao.queryUserInfo(true)
        emit(userInfo?.uid)
    }
