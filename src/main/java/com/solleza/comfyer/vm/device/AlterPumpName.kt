package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.UserDeviceDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Renames the pump in the cloud, then in the local device table: code 200 with the new name, or
 * the cloud's message.
 */
suspend fun alterPumpName(
    deviceID: String,
    alterName: String,
    userDeviceDao: UserDeviceDao,
    uid: String
): ResponseBean<String> = try {
    // The local row is renamed only after the cloud answers, so a cloud failure leaves it
    // unchanged.
    flow { transformRename(flowOf(0), deviceID, alterName) }.first().also {
        userDeviceDao.updateDeviceName(uid, deviceID, alterName)
    }
} catch (e: TuyaErrorException) {
    // Only this exception becomes code -1; any other exception reaches the caller.
    ResponseBean(message = e.errorMessage, code = -1)
}
