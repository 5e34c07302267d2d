/*
 * Publishes a failed push-status result, marked only by status -1 and carrying no data.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

internal inline fun MsgNotificationSettingViewModel.handlePushStatusError() {
    setPushStatusByTypeResult.value = ResponseBean<Boolean>().apply { status = -1 }
}
