/*
 * Bridges the SDK's home-detail callback into the coroutine suspended in
 * HomeInfoTransformCollector. An error resumes it with a TuyaErrorException that the view model's
 * catch step reports. A success maps each room of the home into a UserRoomBean list inside a
 * status-200 ResponseBean.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class HomeDetailCallback(private val continuation: CancellableContinuation<ResponseBean<ArrayList<UserRoomBean>>>, private val homeId: Long) :
    IThingHomeResultCallback {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess(bean: HomeBean?) {
        bean?.let {
            val mRoomList: ArrayList<UserRoomBean> = ArrayList()

            bean.rooms.forEach { room ->
                val mUserRoomBean = UserRoomBean().apply {
                    // Qualified because UserRoomBean has its own homeId. For example, home 12 with
                    // rooms 5 and 7 gives two beans, both with homeId 12 and sel true.
                    this.homeId = this@HomeDetailCallback.homeId
                    name = room.name
                    roomId = room.roomId
                    sel = true
                }
                mRoomList.add(mUserRoomBean)
            }

            safeResume(
                continuation,
                ResponseBean<ArrayList<UserRoomBean>>().apply {
                    status = 200
                    data = mRoomList
                }
            )

        }


    }
}
