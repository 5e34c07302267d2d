package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * Dismisses the loading dialog once changing the pump device position has finished.
 */
private fun PumpDeviceControlViewModel.dismissChangePositionDialog() {
    // postValue allows dismissal from a callback thread; the flag pairs it with the shown dialog.
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "changePumpDevicePosition"
    })
}
