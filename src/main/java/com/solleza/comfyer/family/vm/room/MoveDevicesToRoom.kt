/*
 * Runs a move of devices into a room as a coroutine flow: sortDeviceRoomFlow builds lists from the
 * ids, sortDeviceRoomTransform moves each list into roomId, and SortDeviceRoomCollector hands each
 * response to the view model, with start and error actions around the flow.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.ArrayList

suspend fun RoomSettingViewModel.moveDevicesToRoom(idList: ArrayList<String>, roomId: Long) {
    sortDeviceRoomFlow(idList)
        .flowOn(Dispatchers.Main)
        .sortDeviceRoomTransform(roomId)
        .flowOn(Dispatchers.Main)
        .catch { this@moveDevicesToRoom sortDeviceRoomErrorAction it }
        .onStart { this@moveDevicesToRoom sortDeviceRoomStartAction 1 }
        .onCompletion {
            // onCompletion runs after success, error or cancellation, so the loading dialog tagged
            // sortRoomDevice is dismissed in every case.
            loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "sortRoomDevice" })
        }
        .collect(SortDeviceRoomCollector(this))
}
