/*
 * Wraps an already built device list in a cold flow that emits it once.
 */
package com.solleza.comfyer.file.vm

import com.solleza.hw.data.bean.UserDeviceBean
import java.util.ArrayList
import kotlinx.coroutines.flow.flow

internal fun deviceListFlow(deviceList: ArrayList<UserDeviceBean>) = flow{
    emit(deviceList)
}
