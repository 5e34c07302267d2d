/*
 * Turns each trigger value from an upstream flow into one room-removal request and passes the
 * response on to the wrapped collector. The request suspends until RemoveRoomResultCallback
 * resumes it, so results go out one at a time in trigger order.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RemoveRoomTransformCollector(
    private val userRoomBean: UserRoomBean,
    private val collector: FlowCollector<ResponseBean<UserRoomBean>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Int).also {
            // A new home instance is built from the bean's homeId for every request.
            val result = suspendCancellableCoroutine<ResponseBean<UserRoomBean>> { con ->
                ThingHomeSdk.newHomeInstance(userRoomBean.homeId)
                    .removeRoom(
                        userRoomBean.roomId,
                        RemoveRoomResultCallback(con, userRoomBean)
                    )
            }
            // Reached only on success, because an SDK error resumes with an exception that is
            // thrown out of emit instead.
            collector.emit(result)
        }
    }
}
