/*
 * Chains a trigger flow, the forwarder's per-value SDK fetch and InvitationMessageCollector, with
 * start, error and completion hooks around them.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Body of the coroutine launched by getInvitationMessage: loads the invitation
 * message of [homeId] and publishes it to invitationMessageResult.
 */
internal suspend fun FamilyMemberViewModel.loadInvitationMessage(homeId: Long) {
    val source = fetchInvitationMessage().flowOn(Dispatchers.Main)
    // catch only covers failures above it, such as the fetch, and not onStart, which sits below
    // it; onCompletion then sees only causes that catch did not handle.
    flow<ResponseBean<InviteMessageBean>> { transformInvitationMessage(source, homeId) }
                .flowOn(Dispatchers.Main)
                .catch { e -> onInvitationMessageError(e) }
                .onStart { onInvitationMessageStart() }
                .onCompletion { e -> onInvitationMessageComplete(e) }
                .collect(InvitationMessageCollector(this))
}
