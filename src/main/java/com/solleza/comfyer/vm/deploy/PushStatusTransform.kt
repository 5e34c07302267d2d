package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushStatusBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Queries the current push status for each upstream value.
 */
internal fun Flow<Int>.transformPushStatus(): Flow<ResponseBean<PushStatusBean>> = flow {
    // Each upstream Int yields exactly one status query, run in order; an empty upstream yields
    // nothing.
    collect(PushStatusCollector(this))
}
