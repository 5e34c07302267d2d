/*
 * Assigns the value directly, whereas dismissLogoutLoading uses postValue with the same flag.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 显示标记为 logout 的加载框
 */
internal fun DeviceSettingViewModel.showLogoutLoading() {
    loadingChange.showDialog.value = LoadingChangeBean(flag = "logout")
}
