/*
 * Sends one room-order request for a home and reports its progress to RoomManageViewModel as
 * start, result or error, then completion.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

internal suspend fun collectSortRoom(
    model: RoomManageViewModel,
    homeID: Long,
    idList: ArrayList<Long>
) {
    // The single Unit makes sortRoom run once. Because catch sits upstream of onStart and
    // onCompletion, a failed request goes to sortRoomError and sortRoomCompletion still runs.
    flow { emit(Unit) }
        .flowOn(Dispatchers.Main)
        // Each upstream value triggers the sort request for this home's room order
        .transform<Unit, ResponseBean<Any>> { emit(sortRoom(homeID, idList)) }
        .flowOn(Dispatchers.Main)
        .catch { model.sortRoomError(it) }
        .onStart { model.sortRoomStart() }
        .onCompletion { model.sortRoomCompletion() }
        .collect { model.sortRoomResult(it) }
}
