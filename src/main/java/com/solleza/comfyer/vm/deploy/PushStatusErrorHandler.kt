/*
 * Publishes a failure response with status -1 and no data, unlike the 200 the callback sets.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushStatusBean

internal fun MsgNotificationSettingViewModel.handlePushStatusError() {
    getPushStatusResult.value = ResponseBean<PushStatusBean>().apply {
        status = -1
    }
}
