/*
 * Wraps the callback-based home-detail request in a cold flow: each collection suspends until
 * HomeDetailCallback resumes it, then emits that single response.
 */
package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

fun getHomeInfoFlow(homeId: Long): Flow<ResponseBean<HomeBean>> = flow {
    val ret = suspendCancellableCoroutine<ResponseBean<HomeBean>> { con ->
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(HomeDetailCallback(con))
    }
    // Only success reaches here; an error resumes with an exception that is thrown from
    // collection.
    emit(ret)
}
