/*
 * Lets a flow builder replace each upstream value with a do-not-disturb list fetch, emitting the
 * results into the receiving collector through NoDisturbListCollector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>>.removeDndNoDisturbTransform(
    flow: Flow<Any?>,
) {
    flow.collect(NoDisturbListCollector(this))
}
