/*
 * Renames a room through the Thing SDK. Each emission from the source runs `updateRoom` for
 * `roomId` and suspends until `UpdateRoomNameCallback` resumes the continuation. The resulting
 * `ResponseBean` is emitted downstream. Errors, start and completion go to handlers built from
 * this ViewModel, and each result reaches `UpdateRoomNameCollector`.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * Wired by [RoomSettingViewModel.updateRoomName]: drives a Thing `updateRoom`
 * call through a suspendCancellableCoroutine and surfaces the result into the
 * ViewModel's backing [MutableLiveData].
 */
suspend fun RoomSettingViewModel.collectRoomNameUpdate(roomId: Long, name: String) {
    flow(updateRoomNameSource())
        .flowOn(Dispatchers.Main)
        .transform {
            // Suspends the transform until the callback resumes. If it resumes with an exception,
            // nothing is emitted and the `catch` stage receives it.
            val bean: ResponseBean<String> = suspendCancellableCoroutine { continuation ->
                val room = ThingHomeSdk.newRoomInstance(roomId)
                // A new room instance is made from `roomId` on each call, and the callback also
                // gets `name`.
                room.updateRoom(name, UpdateRoomNameCallback(continuation, name))
            }
            emit(bean)
        }
        .flowOn(Dispatchers.Main)
        .catch(updateRoomNameCatch(this))
        .onStart(updateRoomNameStart(this))
        .onCompletion(updateRoomNameCompletion(this))
        .collect(UpdateRoomNameCollector(this))
}
