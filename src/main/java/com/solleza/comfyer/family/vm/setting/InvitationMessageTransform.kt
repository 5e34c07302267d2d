package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow] and, for each value, fetches the invitation message of [homeId]
 * and emits it to this collector.
 */
internal suspend fun FlowCollector<ResponseBean<InviteMessageBean>>.transformInvitationMessage(
    flow: Flow<Any>,
    homeId: Long,
) {
    // Collection is sequential, so a new fetch starts only after the previous result was emitted
    // downstream.
    flow.collect(InvitationMessageForwarder(this, homeId))
}
