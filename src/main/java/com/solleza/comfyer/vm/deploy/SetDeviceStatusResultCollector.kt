/*
 * Stores each push-status result in the view-model field that matches the fixed push type, with
 * separate fields for alarm system, family and notify, while any other type drops the value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector

internal class SetDeviceStatusResultCollector(
    private val type: PushType,
    private val viewModel: MsgNotificationSettingViewModel
) : FlowCollector<ResponseBean<Boolean>> {

    override suspend fun emit(value: ResponseBean<Boolean>) {

        // Type is set once at construction, so all values this collector receives go to one field.
        when (type) {
            PushType.PUSH_ALARM_SYSTEM -> {
                viewModel.setDeviceAlarmStatusResult.value = value
            }

            PushType.PUSH_FAMILY -> {
                viewModel.setFamilyAlarmMsgResult.value = value
            }

            PushType.PUSH_NOTIFY -> {
                viewModel.setNotificationAlarmStatusResult.value = value
            }

            else -> {}
        }
    }
}
