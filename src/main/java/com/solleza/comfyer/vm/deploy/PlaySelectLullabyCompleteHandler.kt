/*
 * Requests dismissal of the loading dialog tagged "playOrStopLullaby", the same tag the start
 * handler shows.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 播放指定音频结束后关闭加载框
 */
internal fun DeviceLullabyViewModel.handlePlaySelectLullabyComplete() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "playOrStopLullaby" })
}
