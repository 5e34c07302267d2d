package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * The user's device calls to the cloud.
 */
class TYUserHelper {

    /**
     * Removes the device from the user's home (removeType 1) or resets it to the factory state
     * (2); status 200 once done, the cloud's error thrown.
     */
    suspend fun removeDevice(devId: String, removeType: Int): ResponseBean<Any> =
        flow { RemoveDeviceTransform(flowOf(0), removeType, devId)(this) }.first()
}
