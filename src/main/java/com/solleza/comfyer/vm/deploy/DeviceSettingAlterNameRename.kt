/*
 * On each Int it receives, renames device deviceID to alterName through ThingHomeSdk, then emits
 * the resulting ResponseBean to the wrapped collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class DeviceSettingAlterNameRename(
    private val collector: FlowCollector<ResponseBean<String>>,
    private val deviceID: String,
    private val alterName: String
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        value.let {
            // The coroutine stays suspended until DeviceSettingRenameCallback resumes it; an SDK
            // error resumes with an exception, so this emit throws and collector.emit is skipped.
            val responseBean = suspendCancellableCoroutine<ResponseBean<String>> {
                ThingHomeSdk.newDeviceInstance(deviceID)
                    .renameDevice(
                        alterName,
                        DeviceSettingRenameCallback(
                            it,
                            alterName
                        )
                    )
            }
            collector.emit(responseBean)
        }
    }
}
