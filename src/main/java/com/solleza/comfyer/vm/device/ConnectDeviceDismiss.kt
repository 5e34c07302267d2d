package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

// region Dependencies


/**
 * **************************************** Dependencies ****************************************
 * ```
 * com.solleza.hw.data.bean.LoadingChangeBean
 * com.solleza.comfyer.vm.device.CameraPlaybackViewModel.loadingChange
 * ```
 * **************************************** Dependencies ****************************************
 */
// endregion


internal fun CameraPlaybackViewModel.dismissConnectLoading(uuid: String) {

    /* dismiss */
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = uuid })
}
