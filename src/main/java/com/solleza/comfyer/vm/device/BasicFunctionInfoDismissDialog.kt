/*
 * Posts a dismiss request flagged "lastVersion" to the view model's loading-dialog state, matching
 * the show call.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 关闭查询最新版本的加载弹窗
 */
internal suspend fun DevicePumpSettingViewModel.dismissLastVersionDialog() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "lastVersion" })
}
