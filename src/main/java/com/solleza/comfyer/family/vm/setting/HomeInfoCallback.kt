/*
 * Completes a home-detail request for the waiting coroutine. On error it resumes with a
 * TuyaErrorException. On success the SDK HomeBean is copied into a UserHomeBean that is returned
 * through the continuation, while its rooms are posted separately to getHomeRoomsResult.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.bean.UserRoomBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

// Maps the SDK home into a UserHomeBean and publishes its rooms to the view model.
internal class HomeInfoCallback(
    private val viewModel: FamilySettingViewModel,
    private val continuation: CancellableContinuation<ResponseBean<UserHomeBean>>,
    private val homeId: Long,
) : IThingHomeResultCallback {
    override fun onError(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(TuyaErrorException(errorCode, errorMsg))
    }

    override fun onSuccess(bean: HomeBean?) {
        if (bean == null) return
        val homeBean = UserHomeBean().apply {
            name = bean.name
            geoName = bean.geoName
            homeId = bean.homeId
            inviteName = bean.inviteName
            isAdmin = bean.isAdmin
            role = bean.role
            // Counts come from list sizes, so a home with 3 rooms and 5 devices gives roomCount 3
            // and deviceCount 5.
            roomCount = bean.rooms.size
            deviceCount = bean.deviceList.size
        }
        val roomList = ArrayList(bean.rooms.map {
            UserRoomBean().apply {
                // The qualified this reads the callback's homeId, so every room carries the
                // requested id rather than one read from the SDK room.
                this.homeId = this@HomeInfoCallback.homeId
                name = it.name
                roomId = it.roomId
                devCount = it.deviceList.size
                sel = true
            }
        })
        val resultBean = ResponseBean<ArrayList<UserRoomBean>>().apply {
            status
            data = roomList
        }
        // Rooms are posted before the home result resumes the caller, and postValue allows this
        // from any callback thread.
        viewModel.getHomeRoomsResult.postValue(resultBean)
        continuation.safeResume(ResponseBean<UserHomeBean>().apply {
            // 200 marks success, in contrast to the -1 that homeInfoErrorHandler sets on failure.
            status = 200
            data = homeBean
        })
    }
}
