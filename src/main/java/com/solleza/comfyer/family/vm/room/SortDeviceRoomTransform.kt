/*
 * Turns each upstream list of device and group beans into one SDK move into a room and emits the
 * response, suspending until the SDK callback resumes the coroutine.
 */
package com.solleza.comfyer.family.vm.room

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

infix fun Flow<List<DeviceAndGroupInRoomBean>>.sortDeviceRoomTransform(roomId: Long) = flow {
    // Lists are handled one at a time: the next one is not taken until the current move has
    // resumed, so moves never overlap.
    collect {
        emit(roomId moveDevGroups it)
    }
}

// Moves the given devices and groups into the room and waits for the SDK callback.
private suspend infix fun Long.moveDevGroups(it: List<DeviceAndGroupInRoomBean>): ResponseBean<Any> {
    LogUtils.e("sortDevInRoom->${Gson().toJson(it)},roomID->${this}")
    // SortDeviceRoomMoveCallback gets the continuation and must resume it, or this call waits
    // until the coroutine is cancelled.
    return suspendCancellableCoroutine { continuation ->
        ThingHomeSdk.newRoomInstance(this)
            .moveDevGroupListFromRoom(it, SortDeviceRoomMoveCallback(continuation))
    }
}
