/*
 * Creates a new home through ThingHomeSdk and builds a preselected default room list for the
 * screen. createHome runs a flow that first waits out the loading animation on IO, then turns the
 * SDK's callback into a suspending call on Main, and publishes the outcome to createHomeResult.
 * Around that flow, loadingChange shows a dialog before it starts and dismisses it when it ends,
 * both tagged "createHome". getDefaultRoomList turns plain names into room items and publishes
 * them to mDefaultRoomList.
 */
package com.solleza.comfyer.vm.home

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.bean.UserRoomBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AddHomeViewModel constructor() : BaseViewModel() {

    val mDefaultRoomList = MutableLiveData<ArrayList<UserRoomBean>>()

    val createHomeResult = MutableLiveData<ResponseBean<UserHomeBean>>()

    fun createHome(
        homeName: String,
        roomList: ArrayList<String>
    ) {
        // lifecycleScope is nullable; when it is null nothing is launched, no dialog appears and
        // createHomeResult is never updated.
        lifecycleScope?.launch {
            // Wait for the loading animation before creating the home
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform<Int, ResponseBean<UserHomeBean>> {
                    // The coroutine suspends here until one of the two callback methods resumes
                    // it, so a single ResponseBean is emitted downstream per call.
                    emit(
                        suspendCancellableCoroutine { cc ->
                            ThingHomeSdk.getHomeManagerInstance()
                                .createHome(
                                    homeName,
                                    0.0,
                                    0.0,
                                    "",
                                    roomList,
                                    object : IThingHomeResultCallback {
                                        override fun onSuccess(bean: HomeBean) {
                                            cc.safeResume(ResponseBean<UserHomeBean>().apply {
                                                status = 200
                                                data = UserHomeBean().apply {
                                                    name = bean.name
                                                    geoName = bean.geoName
                                                    homeId = bean.homeId
                                                    inviteName = bean.inviteName
                                                    isAdmin = bean.isAdmin
                                                    // Counts come from list sizes: a home returned with
                                                    // 3 rooms and 5 devices gives roomCount 3 and
                                                    // deviceCount 5.
                                                    roomCount = bean.rooms.size
                                                    deviceCount = bean.deviceList.size
                                                }
                                            })
                                        }

                                        override fun onError(
                                            errorCode: String,
                                            error: String
                                        ) {
                                            // Resuming with an exception makes the flow fail, so
                                            // catch below replaces the result; the SDK error code
                                            // and message are not carried into createHomeResult.
                                            cc.resumeWithException(
                                                TuyaErrorException(
                                                    errorCode, error
                                                )
                                            )
                                        }
                                    })

                        }

                    )
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    // Any upstream failure, including the SDK error, yields status -1 with no
                    // data, while success carries status 200.
                    createHomeResult.value = ResponseBean<UserHomeBean>().apply { status = -1 }
                }
                .onStart {
                    // Uses value, so this must run on the main thread, unlike the dismiss below,
                    // which uses postValue.
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        flag = "createHome"
                    }
                }
                .onCompletion {
                    // onCompletion runs after success, failure or cancellation, so the dialog is
                    // dismissed in every case.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        flag = "createHome"
                    })
                }.collect {
                    // Only the success path reaches here, since catch emits nothing.
                    createHomeResult.value=it
                }
        }
    }

    fun getDefaultRoomList(list: Array<String>) {
        // Each call replaces the whole list with every room marked selected; an empty array
        // publishes an empty list.
        mDefaultRoomList.value = ArrayList<UserRoomBean>().apply {
            list.forEach { add(UserRoomBean().apply {
                name = it
                isSel = true
            }) }
        }
    }
}
