/*
 * Turns a failed push-status update into a ResponseBean with status -1. It publishes that bean on
 * the result holder that matches the push type.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushType

/** Reports a failed status change for [type]; errors not coming from the SDK get the code "-1". */
internal suspend fun MsgNotificationSettingViewModel.handleSetDeviceStatusError(
    e: Throwable,
    type: PushType
) {
    // An SDK exception supplies its own code, or an empty string when that code is null; any other
    // throwable, such as an IOException, yields "-1".
    val errorCode = if (e is TuyaErrorException) {
        e.errorCode ?: ""
    } else "-1"
    // Only the alarm-system, family and notify types publish a result; any other type is dropped
    // without effect.
    when (type) {
        PushType.PUSH_ALARM_SYSTEM -> {
            setDeviceAlarmStatusResult.value =
                ResponseBean<Boolean>().apply {
                    status = -1
                    msgCode = errorCode
                }
        }

        PushType.PUSH_FAMILY -> {
            setFamilyAlarmMsgResult.value =
                ResponseBean<Boolean>().apply {
                    status = -1
                    msgCode = errorCode
                }
        }

        PushType.PUSH_NOTIFY -> {
            setNotificationAlarmStatusResult.value =
                ResponseBean<Boolean>().apply {
                    status = -1
                    msgCode = errorCode
                }
        }

        else -> {}
    }
}
