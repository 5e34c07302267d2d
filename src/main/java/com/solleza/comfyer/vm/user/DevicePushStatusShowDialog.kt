/*
 * Shows the loading dialog for the device push status fetch by setting the view model's show
 * request.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取设备推送状态-展示Dialog
 */
internal class DevicePushStatusShowDialog(
    private val model: AppMsgNotificationViewModel,
) {
    suspend fun show(collector: FlowCollector<ResponseBean<Any?>>) {
        // This assigns directly with value, unlike the hide step, which uses postValue.
        model.loadingChange.showDialog.value = LoadingChangeBean(flag = "getDevicePushStatus")

    }
}
