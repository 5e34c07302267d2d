package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream transformation stage in the invite-process pipeline.
 *
 * Pure wrapper around `flow.collect(JoinToHomeInvitationCollector(...))`
 * used by [JoinToHomeLauncher].
 */
internal object JoinToHomeTransform {
    suspend fun run(
        flow: Flow<Int>,
        collector: FlowCollector<ResponseBean<Long>>,
        homeId: Long,
        action: Boolean,
    ) {
        // Collecting here runs the invitation inside the outer flow builder, so results go to the
        // outer collector.
        flow.collect(JoinToHomeInvitationCollector(collector, homeId, action))
    }
}
