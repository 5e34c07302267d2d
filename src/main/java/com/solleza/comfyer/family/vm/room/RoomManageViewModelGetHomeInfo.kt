/*
 * Fetches a home's details through the SDK and copies its rooms into UserRoomBean entries. The
 * delayed trigger from emitAfterLoading runs on the IO dispatcher, and the SDK call in transform
 * runs on Main. The catch, onStart, onCompletion and collect steps run in the caller's context.
 * Errors other than cancellation are published as a status -1 response and do not propagate.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resumeWithException

/**
 * Loads the rooms of one home and publishes them to mHomeInfoRoomList, showing and dismissing the
 * "getHomeInfo" loading dialog around the request.
 */
internal suspend fun RoomManageViewModel.collectHomeInfo(homeId: Long) {
    // The emitted Int is only a trigger; transform ignores its value.
    flow<Int> {
        emitAfterLoading()
    }
        .flowOn(Dispatchers.IO)
        .transform {
            val result = suspendCancellableCoroutine<ResponseBean<ArrayList<UserRoomBean>>> { con ->
                ThingHomeSdk.newHomeInstance(homeId)
                    .getHomeDetail(object : IThingHomeResultCallback {
                        override fun onSuccess(bean: HomeBean?) {
                            con.safeResume(ResponseBean<ArrayList<UserRoomBean>>().apply {
                                status = 200
                                // A null bean or null room list gives null data while status still
                                // reads 200; each room takes its homeId from the argument, not
                                // from the SDK's room.
                                data = bean?.rooms?.mapTo(ArrayList()) {
                                    UserRoomBean().apply {
                                        roomId = it.roomId
                                        name = it.name
                                        this.homeId = homeId
                                    }
                                }
                            })
                        }

                        override fun onError(errorCode: String?, errorMsg: String?) {
                            // This exception is caught below, where its code and message are
                            // copied into the failure response.
                            con.resumeWithException(
                                TuyaErrorException(errorCode, errorMsg)
                            )
                        }
                    })
            }
            emit(result)
        }
        .flowOn(Dispatchers.Main)
        .catch { e ->
            if (e !is CancellationException) {
                // A cancelled load publishes nothing; other failures give status -1, and only a
                // TuyaErrorException also fills in message and msgCode.
                mHomeInfoRoomList.value = ResponseBean<ArrayList<UserRoomBean>>().apply {
                    status = -1
                    if (e is TuyaErrorException) {
                        message = e.errorMessage
                        msgCode = e.errorCode
                    }
                }
            }
        }
        .onStart {
            // This dialog is shown before the trigger's delay starts, so it covers the wait as
            // well as the request.
            loadingChange.showDialog.value = LoadingChangeBean().apply {
                flag = "getHomeInfo"
            }
        }
        .onCompletion {
            // onCompletion runs on success, after a caught failure and on cancellation, so the
            // same flag closes the dialog opened in onStart.
            loadingChange.dismissDialog.value = LoadingChangeBean().apply {
                flag = "getHomeInfo"
            }
        }
        .collect { response ->
            mHomeInfoRoomList.value = response
        }
}
