/*
 * Shows the loading dialog, tagged with a fixed flag, only when isShowLoading is true; otherwise
 * nothing happens.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal suspend fun MsgNotificationSettingViewModel.showLoadingIfNeeded(
    isShowLoading: Boolean,
) {
    if (isShowLoading) {
        loadingChange.showDialog.value =
            LoadingChangeBean().apply {
                flag = "getDevicePushStatus"
            }
    }
}
