/*
 * Reports a failed push-setting change by publishing a status -1 response to whichever result
 * matches the push type.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushType

internal fun AppMsgNotificationViewModel.failSetDeviceStatus(type: PushType) {
    // Only alarm-system, family and notify types have a result to update; any other PushType is
    // ignored without notice.
    when (type) {
        PushType.PUSH_ALARM_SYSTEM -> {
            setDeviceAlarmStatusResult.value = ResponseBean<Boolean>().apply {
                status = -1
            }
        }

        PushType.PUSH_FAMILY -> {
            setFamilyAlarmMsgResult.value = ResponseBean<Boolean>().apply {
                status = -1
            }
        }

        PushType.PUSH_NOTIFY -> {
            setNotificationAlarmStatusResult.value = ResponseBean<Boolean>().apply {
                status = -1
            }
        }

        else -> Unit
    }
}
