/*
 * Loads a device's push status through a chain of flows and collects it into the view model. A
 * loading flow runs on the IO dispatcher. Six transform stages each wrap the previous flow and the
 * model, and their builders are moved to the main dispatcher.
 */
package com.solleza.comfyer.vm.deploy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 加载设备推送状态的流程处理器。
 */
class DevicePushStatusLoader(
    private val isShowLoading: Boolean,
    private val model: MsgNotificationSettingViewModel
) {
    suspend fun load() {
        val loadingFlow = flow(DevicePushLoadingFlow(isShowLoading)).flowOn(Dispatchers.IO)
        val typeFlow1 = flow(DevicePushTransform1(loadingFlow, model)).flowOn(Dispatchers.Main)
        val getMsgFlow = flow(DevicePushTransform2(typeFlow1, model)).flowOn(Dispatchers.Main)
        val getValueFlow = flow(DevicePushTransform3(getMsgFlow, model)).flowOn(Dispatchers.Main)
        val getAllFlow = flow(DevicePushTransform4(getValueFlow, model)).flowOn(Dispatchers.Main)
        val switchFlow = flow(DevicePushTransform5(getAllFlow, model)).flowOn(Dispatchers.Main)
        val stateReducedFlow = flow(DevicePushTransform6(switchFlow, model)).flowOn(Dispatchers.Main)

        // Catch sits before onStart and onCompletion, so it handles only failures from the chain;
        // collect suspends load until the chain ends.
        stateReducedFlow
            .catch(DevicePushCatchHandler(model))
            .onStart(DevicePushStartHandler(isShowLoading, model))
            .onCompletion(DevicePushCompletionHandler(isShowLoading, model))
            .collect(DevicePushCollector(model))
    }
}
