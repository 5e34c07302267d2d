/*
 * Runs one cancel-invitation request: a trigger source drives the cancel collector, and the
 * ViewModel's start, error and completion hooks surround the request before the result is
 * collected.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Cancel a sent invitation code of the given member.
 */
internal suspend fun FamilyMemberViewModel.cancelMemberInvitationCodeFlow(
    userMemberBean: UserMemberBean
) {
    val source = flow(cancelMemberInvitationCodeSource())
        .flowOn(Dispatchers.Main)
    // catch comes after flowOn, so it handles failures from the source and the SDK call, and
    // onCompletion then runs on success and after a caught error alike.
    flow<ResponseBean<String>> { cancelInvitationTransform(source, userMemberBean) }
        .flowOn(Dispatchers.Main)
        .catch(cancelMemberInvitationCodeError())
        .onStart(cancelMemberInvitationCodeStart())
        .onCompletion(cancelMemberInvitationCodeCompletion())
        .collect(CancelMemberInvitationCodeCollector(this))
}
