/*
 * Reports failure by publishing a ResponseBean with status -1, leaving data unset.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

internal fun MsgNotificationSettingViewModel.pushStatusByTypeFailed() {
    getPushStatusByTypeResult.value = ResponseBean<Boolean>().apply {
        status = -1
    }
}
