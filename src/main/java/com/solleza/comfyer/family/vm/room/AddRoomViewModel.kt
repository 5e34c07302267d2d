/*
 * Creates a room in a home through ThingHomeSdk and builds a preselected default room list,
 * handing both results to the UI through LiveData. addRoom runs a flow: a delay on IO emits the
 * home id, the SDK callback is turned into a suspending call, and success or failure becomes a
 * ResponseBean in mAddRoomLivieData. A loading dialog tagged "addRoom" is shown when the flow
 * starts and dismissed when it ends. getDefaultRoomList works synchronously.
 */
package com.solleza.comfyer.family.vm.room

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.family.common.Config
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.RoomBean
import com.calverex.smart.home.sdk.callback.IThingRoomResultCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * 房间ViewModel
 */
class AddRoomViewModel : BaseViewModel() {

    /**
     * Holds the list built by getDefaultRoomList, with every room preselected.
     */
    val mDefaultRoomList = MutableLiveData<ArrayList<UserRoomBean>>()
    /**
     * Gets status 200 with the new room on success, or status -1 on failure.
     */
    val mAddRoomLivieData = MutableLiveData<ResponseBean<UserRoomBean>>()

    /**
     * 新建房间
     */
    fun addRoom(homeID: Long, roomName: String) {
        LogUtils.e("addRoom->homeID=${homeID},roomName=${roomName}")
        // lifecycleScope is nullable, so when it is null nothing runs and neither the dialog nor
        // the LiveData changes.
        lifecycleScope?.launch {
            flow {
                // The delay keeps the loading dialog up for at least Config.LOADING_ANIMATION_TIME
                // before the SDK is called.
                delay(Config.LOADING_ANIMATION_TIME)
                emit(homeID)
            }.flowOn(Dispatchers.IO)
                .transform {id->
                    val result = suspendCancellableCoroutine<ResponseBean<UserRoomBean>> {cancellableContinuation->
                        ThingHomeSdk.newHomeInstance(id).addRoom(roomName,object :IThingRoomResultCallback{
                            override fun onError(errorCode: String?, errorMsg: String?) {
                                // Resuming with an exception skips the emit below and sends
                                // control to the catch block.
                                cancellableContinuation.resumeWithException(TuyaErrorException(errorCode,errorMsg))
                            }

                            override fun onSuccess(bean: RoomBean?) {
                                bean?.run{
                                    val result = ResponseBean<UserRoomBean>()
                                    result.status = 200
                                    result.data = UserRoomBean().also {socket->
                                        socket.name = this.name
                                        // homeId comes from the requested id, not from the SDK
                                        // bean.
                                        socket.homeId = id
                                        socket.roomId = this.roomId
                                    }
                                    cancellableContinuation.safeResume(result)
                                }
                            }

                        })
                    }
                    emit(result)
                }.flowOn(Dispatchers.Main)
                .catch{
                    val result = ResponseBean<UserRoomBean>()
                    result.status = -1
                    // Only TuyaErrorException carries a message, so any other failure gives status
                    // -1 with no message.
                    if(it is TuyaErrorException){
                        result.message = it.errorMessage
                    }
                    mAddRoomLivieData.value = result
                }
                .onStart {
                    // The flag "addRoom" pairs this show event with the dismiss event in
                    // onCompletion.
                    loadingChange.showDialog.value = LoadingChangeBean().also {
                        it.flag = "addRoom"
                    }
                }.onCompletion {
                    // onCompletion comes after catch, so the dialog is dismissed after both
                    // success and a caught failure.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().also {
                        it.flag = "addRoom"
                    })
                }.collect {
                    // Only successful SDK results reach here, because failures set the LiveData in
                    // catch.
                    mAddRoomLivieData.value = it
                }

        }
    }

    /**
     * 获取默认的房间列表
     */
    fun getDefaultRoomList(list: Array<String>) {
        val defaultRoomList = ArrayList<UserRoomBean>()
        // For example, ["Kitchen","Bedroom"] gives two selected rooms in the same order, and an
        // empty array gives an empty list.
        list.forEach {
            defaultRoomList.add(
                UserRoomBean().also { room->
                    room.name = it
                    room.sel = true
                }
            )
        }
        mDefaultRoomList.value = defaultRoomList
    }

}
