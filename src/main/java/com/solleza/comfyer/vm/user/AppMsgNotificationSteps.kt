/*
 * Loading hooks for AppMsgNotificationViewModel, plus the collector that queries the alarm push
 * switch. Each upstream value, whose content is not read, starts one PUSH_ALARM status query on
 * ThingHomeSdk's push instance. The coroutine suspends until SystemAlarmMsgCallback resumes it,
 * and the resulting ResponseBean is then emitted downstream.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/** A request of [result] starts: the page shows its loading dialog. */
internal fun AppMsgNotificationViewModel.onStart(result: MutableLiveData<*>) = showLoading()

/** The request of [result] ended, with or without an error: the loading dialog goes. */
internal fun AppMsgNotificationViewModel.onCompletion(result: MutableLiveData<*>) = dismissLoading()

/**
 * Alias of onCompletion, so it also dismisses the loading dialog; neither function reads its
 * result argument.
 */
internal fun AppMsgNotificationViewModel.onComplete(result: MutableLiveData<*>) = onCompletion(result)

/** The alarm switch step of getDevicePushStatus, before the family and app-notice steps. */
class SystemAlarmPushStatusTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: AppMsgNotificationViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val bean = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            ThingHomeSdk.getPushInstance()
                .getPushStatusByType(PushType.PUSH_ALARM, SystemAlarmMsgCallback(continuation, viewModel))
        }
        collector.emit(bean)
    }
}
