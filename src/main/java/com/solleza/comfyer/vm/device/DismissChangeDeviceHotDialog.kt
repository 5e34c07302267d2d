/*
 * Posts a dismiss request with the changePumpDeviceHot flag, the same flag the show request uses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 完成时关闭【修改热敷】加载框
 */
internal fun PumpDeviceControlViewModel.dismissChangeDeviceHotDialog() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "changePumpDeviceHot"
    })
}
