/*
 * Runs leaving a family as one flow: the request runs on the IO dispatcher, then a second step
 * runs on Main, and view-model handlers report start, errors, completion and the result.
 */
package com.solleza.comfyer.family.vm.setting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

internal suspend fun FamilySettingViewModel.leaveFamilyBlock(homeId: Long, memberId: Long) {
    flow { emit(leaveFamilyRequest()) }
        .flowOn(Dispatchers.IO)
        .transform {
            // The value emitted upstream is ignored; its arrival only triggers this call with
            // homeId and memberId.
            emit(leaveFamilyTuyaResult(homeId, memberId))
        }
        .flowOn(Dispatchers.Main)
        .catch { error -> leaveFamilyError(error) }
        .onStart { leaveFamilyStart() }
        .onCompletion { cause -> leaveFamilyComplete(cause) }
        .collect(leaveFamilyResult())
}
