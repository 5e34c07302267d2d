/*
 * Runs one push-setting change as a flow pipeline. A loading delay emits a trigger value, and the
 * SDK call turns that value into a ResponseBean, which lands in the ViewModel's result field. The
 * loading dialog is shown before the delay and dismissed when the flow ends. An upstream failure
 * becomes a status -1 result instead of reaching the caller.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * 更新设备推送状态
 * @param isOpen Boolean 是否开启
 * @param type PushType 推送类型
 * @param model MsgNotificationSettingViewModel 所属 ViewModel
 */
internal class DeviceStatusUpdate(
    private val isOpen: Boolean,
    private val type: PushType,
    private val model: MsgNotificationSettingViewModel
) {

    /**
     * Each flowOn moves only the operators above it, back to the previous flowOn, so the delay and
     * the SDK call run on IO and the pass-through transform runs on Main. onStart, catch,
     * onCompletion and the collector run in the caller's context. Because catch sits above
     * onCompletion, a failed call looks like a normal completion to onCompletion, and the dialog
     * is still dismissed.
     */
    suspend fun run() {
        // 等待加载动画后设置推送状态
        flow { with(LoadingAnimationDelay()) { emitAfterDelay() } }
            .flowOn(Dispatchers.IO)
            .transform<Int, Int> { value -> emit(value) }
            .flowOn(Dispatchers.Main)
            .transform<Int, ResponseBean<Boolean>> { value ->
                with(PushStatusTransform(type, isOpen)) { emitAfterDelay(value) }
            }
            .flowOn(Dispatchers.IO)
            .catch { error -> with(NotificationStatusErrorHandler(model)) { handle(error) } }
            .onStart { with(NotificationLoadingStartHandler(model)) { handle() } }
            .onCompletion { with(NotificationLoadingEndHandler(model)) { handle() } }
            .collect(NotificationStatusCollector(model))
    }
}
