/*
 * The error handler for the device push-status fetch only dismisses the loading dialog with flag
 * getDevicePushStatus, and only when isShowLoading is true; e is unused.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal suspend fun onGetDevicePushStatusError(
    isShowLoading: Boolean,
    viewModel: MsgNotificationSettingViewModel,
    e: Throwable
) {
    if (isShowLoading) {
        // 关闭Load框
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().also {
            it.flag = "getDevicePushStatus"
        })
    }
}
