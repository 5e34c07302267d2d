/*
 * Sets a show request with the changePumpDeviceHot flag directly through value, whereas dismissal
 * posts it.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 开始时显示【修改热敷】加载框
 */
internal fun PumpDeviceControlViewModel.showChangeDeviceHotDialog() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "changePumpDeviceHot"
    }
}
