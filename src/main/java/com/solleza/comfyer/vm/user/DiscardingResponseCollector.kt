/*
 * A single shared collector that accepts avatar responses and drops them, for collecting a flow
 * only for its side effects.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean

import kotlinx.coroutines.flow.FlowCollector

object DiscardingResponseCollector : FlowCollector<ResponseBean<SjUserInfoBean>> {
    override suspend fun emit(value: ResponseBean<SjUserInfoBean>) {

    }
}
