/*
 * Stores each ResponseBean<Boolean> in the view model field that matches the given PushType. This
 * lets observers see the outcome of the setting that was changed.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector

class PushTypeResultCollector<T> constructor(private val type: PushType, private val viewModel: AppMsgNotificationViewModel) : FlowCollector<ResponseBean<Boolean>> {
    override suspend fun emit(bean: ResponseBean<Boolean>) {
        // The type is fixed at construction, so every bean goes to the same field. For any other
        // PushType, each bean is dropped and no field changes.
        when (type) {
            PushType.PUSH_NOTIFY -> {
                viewModel.setNotificationAlarmStatusResult.value = bean
            }
            PushType.PUSH_ALARM_SYSTEM -> {
                viewModel.setDeviceAlarmStatusResult.value = bean
            }
            PushType.PUSH_FAMILY -> {
                viewModel.setFamilyAlarmMsgResult.value = bean
            }
            else -> {
            }
        }
    }
}
