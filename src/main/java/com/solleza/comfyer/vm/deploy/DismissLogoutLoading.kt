/*
 * Posts a dismiss request carrying the same flag that showLogoutLoading sets.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 隐藏标记为 logout 的加载框
 */
internal fun DeviceSettingViewModel.dismissLogoutLoading() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean(flag = "logout"))
}
