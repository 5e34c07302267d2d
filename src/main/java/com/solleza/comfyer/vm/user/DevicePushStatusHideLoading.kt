/*
 * Dismisses the loading dialog shown for the device push status fetch.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取设备推送状态-隐藏Dialog
 */
internal class DevicePushStatusHideLoading(
    private val model: AppMsgNotificationViewModel,
) {
    suspend fun hide(collector: FlowCollector<ResponseBean<Any?>>, cause: Throwable) {
        // The flag string matches the one DevicePushStatusShowDialog sets, which pairs this
        // dismissal with that show request.
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean(flag = "getDevicePushStatus"))
    }
}
