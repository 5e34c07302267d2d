/*
 * Sets the view model's show-dialog state to a loading bean flagged "lastVersion", paired with
 * dismissLastVersionDialog.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 显示查询最新版本的加载弹窗
 */
internal suspend fun DevicePumpSettingViewModel.showLastVersionDialog() {
    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "lastVersion" }
}
