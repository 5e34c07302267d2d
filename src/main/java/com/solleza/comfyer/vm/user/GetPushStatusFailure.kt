/*
 * Marks the push-status fetch as failed by publishing a response whose status is -1.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean

internal fun AppMsgNotificationViewModel.failGetPushStatus() {
    getPushStatusResult.value = ResponseBean<String>().apply {
        status = -1
    }
}
