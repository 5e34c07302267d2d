package com.solleza.comfyer.family.vm.room

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The steps that RoomSettingViewModel runs by these names, each one request of the room through
 * the SDK, with the loading dialog and the result handed to the view model's LiveData.
 */

/** Devices of the room are sorted by their display order. */
internal typealias RoomSettingViewModelQueryRoomDeviceListComparator = DisplayOrderComparator

/** Moving devices in a room answers through the sort callback. */
internal typealias SortDeviceRoomMoveCallback = SortDeviceRoomCallback

/** The room's devices go to mRoomDevListLivieData, the home's other devices to mDevListLivieData. */
internal suspend fun runQueryRoomDeviceList(homeId: Long, viewModel: RoomSettingViewModel, roomId: Long) {
    flow<List<DeviceBean>> {
        queryRoomDeviceListTransform(flow { queryRoomDeviceListDelay() }, roomId, viewModel)
    }.map { roomDevices ->
        ThingHomeSdk.getDataInstance().getHomeDeviceList(homeId)
            .filter { device -> roomDevices.none { it.devId == device.devId } }
    }.catch { }
        .onStart { queryRoomDeviceListOnStart(viewModel) }
        .onCompletion { queryRoomDeviceListOnCompletion(it, viewModel) }
        .collect(RoomSettingViewModelQueryRoomDeviceListCollector(viewModel))
}

/** Takes a device out of the room; it stays in the home. */
internal suspend fun runRemoveRoomDevice(roomId: Long, deviceBean: DeviceBean, viewModel: RoomSettingViewModel) {
    removeRoomDeviceFlow()
        .transform<Int, ResponseBean<DeviceBean>> {
            emit(suspendCancellableCoroutine { continuation ->
                ThingHomeSdk.newRoomInstance(roomId)
                    .removeDevice(deviceBean.devId, RemoveDeviceResultCallback(continuation, deviceBean))
            })
        }
        .catch { viewModel.removeRoomDeviceOnError() }
        .onStart { viewModel.removeRoomDeviceOnStart() }
        .onCompletion { viewModel.removeRoomDeviceOnCompletion() }
        .collect { viewModel.mRemoveDeviceLivieData.value = it }
}

internal suspend fun runUpdateRoomName(roomId: Long, name: String, viewModel: RoomSettingViewModel) {
    flow { emitAfterLoadingDelay() }
        .transform<Int, ResponseBean<String>> {
            emit(suspendCancellableCoroutine { continuation ->
                ThingHomeSdk.newRoomInstance(roomId).updateRoom(name, UpdateRoomNameCallback(continuation, name))
            })
        }
        .catch { handleUpdateRoomNameError(viewModel) }
        .onStart { showUpdateRoomNameLoading(viewModel) }
        .onCompletion { dismissUpdateRoomNameLoading(viewModel) }
        .collect(UpdateRoomNameCollector(viewModel))
}

/** Puts the room's devices in the order of the ids. */
internal suspend fun runUpdateSortDeviceRoom(idList: ArrayList<String>, roomId: Long, viewModel: RoomSettingViewModel) {
    sortDeviceRoomFlow(idList)
        .sortDeviceRoomTransform(roomId)
        .catch { viewModel.onSortDeviceRoomError() }
        .onStart { viewModel.onSortDeviceRoomStart() }
        .onCompletion {
            viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "sortRoomDevice" })
        }
        .collect(SortDeviceRoomCollector(viewModel))
}
