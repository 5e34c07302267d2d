/*
 * Holds the room-management screen's LiveData and runs three SDK operations, each in a coroutine
 * on lifecycleScope: loading a home's rooms, removing a room and submitting a room order. Each
 * wraps a callback-based SDK call in suspendCancellableCoroutine inside a flow that runs on
 * Dispatchers.IO, turns a callback error into an exception for catch, and posts the outcome to its
 * own LiveData. getHomeInfo splits its steps into the helpers in this package, while the other two
 * keep them inline and set a loading value before starting.
 */
package com.solleza.comfyer.family.vm.room

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class RoomManageViewModel : BaseViewModel() {


    val mRemoveRoomLivieData = MutableLiveData<ResponseBean<UserRoomBean>>()
    val mSortRoomLivieData = MutableLiveData<ResponseBean<Any>>()

    var mHomeInfoRoomList = MutableLiveData<ResponseBean<ArrayList<UserRoomBean>>>()


    fun getHomeInfo(homeId: Long) {
        // Nothing runs when lifecycleScope is null.
        lifecycleScope?.launch {
            // Order matters: flowOn moves only the delay and the SDK call to IO. Because catch
            // sits above onStart and onCompletion, a failure becomes a status -1 value and the
            // dialog is still dismissed, and the collector, error handler and show step run in the
            // launching context.
            flow<Int> {
                emitLoadingDelay()
            }.transform { value ->
                HomeInfoTransformCollector(this, homeId).emit(value)
            }.flowOn(Dispatchers.IO)
                .catch { handleHomeInfoError(this@RoomManageViewModel, it) }
                .onStart { showHomeInfoLoading(this@RoomManageViewModel) }
                .onCompletion { hideHomeInfoLoading(this@RoomManageViewModel, it) }
                .collect(HomeInfoCollector(this@RoomManageViewModel))
        }
    }

    fun removeRoom(userRoomBean: UserRoomBean) {
        lifecycleScope?.launch {
            // Set synchronously with value so observers see loading before the IO work starts; the
            // final result arrives later through postValue.
            mRemoveRoomLivieData.value = ResponseBean.loading()
            flow {
                // Suspends until the SDK callback fires; onError resumes with a
                // TuyaErrorException, which the catch below posts as the failure result.
                suspendCancellableCoroutine<ResponseBean<UserRoomBean>> { continuation ->
                    var callback = object : IResultCallback {
                        override fun onError(errorCode: String?, errorMessage: String?) {
                            continuation.resumeWith(Result.failure(TuyaErrorException(errorCode,errorMessage)))
                        }


                        override fun onSuccess() {
                            safeResume(
                                continuation,
                                ResponseBean(
                                    200,
                                    userRoomBean,
                                    "移除房间成功"
                                )
                            )
                        }
                    }
                    // The success response echoes userRoomBean back, so observers get the same
                    // bean that was passed in.
                    ThingHomeSdk.newRoomInstance(userRoomBean.roomId).removeRoom(callback)
                }?.let {
                    emit(it)
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                    removeRoomError(it, userRoomBean)
                }
                .collect {
                    mRemoveRoomLivieData.postValue(it)
                }
        }
    }

    /**
     * list is handed to sortRoomList unchanged, null included.
     */
    fun submitSortRoom(homeId: Long, list: ArrayList<Long>?) {

        lifecycleScope?.launch {
            // Loading is shown first; a failed sort is posted as the failure result by the catch
            // below.
            mSortRoomLivieData.value = ResponseBean.loading()
            flow {
                suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    var callback = object : IResultCallback {
                        override fun onError(errorCode: String?, errorMessage: String?) {
                            continuation.resumeWith(Result.failure(TuyaErrorException(errorCode,errorMessage)))
                        }

                        // Success carries no data, only status 200 and a message.
                        override fun onSuccess() {
                            safeResume(
                                continuation,
                                ResponseBean(
                                    200,
                                    null,
                                    "排序房间提交成功"
                                )
                            )
                        }
                    }
                    ThingHomeSdk.getHomeManagerInstance().sortRoomList(homeId, list, callback)
                }?.let {
                    emit(it)
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                    // Passes the view model itself, unlike removeRoomError, which receives the
                    // room instead.
                    sortRoomError(it, this@RoomManageViewModel)
                }
                .collect {
                    mSortRoomLivieData.postValue(it)
                }
        }
    }

}
