/*
 * Feeds the trigger flow into the cancel step by collecting it with a collector that emits into
 * this receiver.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<String>>
    .cancelInvitationTransform(source: Flow<Int>, userMemberBean: UserMemberBean) {
    // Each response reaches the downstream of the flow builder that calls this function.
    source.collect(CancelInvitationCollector(this, userMemberBean))
}
