/*
 * Removes a bound device by collecting one flow whose load, transform, error, start, finish and
 * collect steps are separate objects.
 */
package com.solleza.comfyer.vm.deploy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class DeviceSettingRemoveBindDevice(
    private val removeType: Int,
    private val devId: String,
    private val model: DeviceSettingViewModel,
    private val uid: String
) {
    suspend operator fun invoke() {
        // The first flowOn moves only the flow builder to IO; the second runs the first transform
        // on Main; everything after runs in the caller's context. catch handles only upstream
        // failures, and onCompletion fires on success or failure.
        flow(
            RemoveBindDeviceLoad()
        ).flowOn(Dispatchers.IO)
            .transform(
            RemoveBindDeviceTransform1(removeType, devId)
        ).flowOn(Dispatchers.Main)
            .transform(
            RemoveBindDeviceTransform2(
                model,
                uid,
                devId
            )
        ).catch(
            RemoveBindDeviceError(model)
        ).onStart(RemoveBindDeviceStart(model))
            .onCompletion(RemoveBindDeviceFinish(model))
            .collect(RemoveBindDeviceCollector(model))
    }
}
