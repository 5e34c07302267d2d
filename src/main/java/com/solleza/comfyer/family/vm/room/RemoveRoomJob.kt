/*
 * Removes a room by running the view model's removal source through a flow, with start, error and
 * completion hooks, into its sink.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.UserRoomBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun RoomManageViewModel.removeRoomJob(userRoomBean: UserRoomBean, ){
    removeRoomSource()
            .flowOn(Dispatchers.Main)
            .let { source ->
                flow {
                    // Source values go to a collector that emits downstream through this flow,
                    // bound to the bean.
                    source.collect(removeRoomCollector(this, userRoomBean))
                }
            }
            .flowOn(Dispatchers.Main)
            .catch{
                // Catches only upstream failures; the sink's own errors pass through.
                removeRoomError(it,userRoomBean)
            }
            .onStart {
                removeRoomStart()
            }
            .onCompletion {
                removeRoomCompletion(it)
            }
            .collect(removeRoomSink())
}
