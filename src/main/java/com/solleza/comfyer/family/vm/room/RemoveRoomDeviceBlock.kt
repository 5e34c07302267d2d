/*
 * Builds and collects a flow that removes one device from a room. Each value from the start helper
 * triggers one SDK removeDevice call, which is bridged into a suspension, and the call's response
 * is emitted. The onStart, onCompletion and catch helpers handle loading and failure, and each
 * result is written to the view model's removal LiveData. Because collect is terminal, this
 * function suspends until the flow ends.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 移除房间设备的 flow 组合,原 RoomSettingViewModel.removeRoomDevice 内的 block { } 与操作符链。
 */
internal suspend fun removeRoomDeviceBlock(viewModel: RoomSettingViewModel, roomId: Long, deviceBean: DeviceBean) =
    flow { removeRoomDeviceStart(this) }
        .flowOn(Dispatchers.Main)
        .transform<Int, ResponseBean<DeviceBean>> { _ ->
            val result = suspendCancellableCoroutine<ResponseBean<DeviceBean>> {
                // The callback resumes this continuation with the outcome. The upstream Int is
                // ignored, so only the count of emissions matters.
                ThingHomeSdk.newRoomInstance(roomId).removeDevice(
                    deviceBean.devId,
                    RemoveRoomDeviceCallback(it, deviceBean)
                )
            }
            emit(result)
        }
        .flowOn(Dispatchers.Main)
        .catch { removeRoomDeviceCatch(viewModel, this) }
        .onStart { removeRoomDeviceOnStart(viewModel) }
        .onCompletion { removeRoomDeviceOnCompletion(viewModel, it) }
        .collect { viewModel.mRemoveDeviceLivieData.value = it }
