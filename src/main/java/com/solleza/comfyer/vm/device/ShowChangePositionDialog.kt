package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * Shows the loading dialog while the pump device position is being changed.
 */
private fun PumpDeviceControlViewModel.showChangePositionDialog() {
    // The flag string must match the one used on dismiss so the same dialog is closed.
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "changePumpDevicePosition"
    }
}
