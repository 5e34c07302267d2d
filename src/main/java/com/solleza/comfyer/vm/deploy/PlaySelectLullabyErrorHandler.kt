/*
 * Sets the play-select result to a response whose status is -1, unlike success's 200.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

internal fun DeviceLullabyViewModel.handlePlaySelectLullabyError() {
    getPlaySelectLullabyResult().value = ResponseBean<Any>().apply { status = -1 }
}
