/*
 * Loads the homes from ThingHomeSdk and publishes them as a ResponseBean through LiveData for a
 * screen to observe. getUserHomeList first waits a fixed loading delay, then turns the SDK
 * callback into a suspending call. It maps each home to a UserHomeBean with room and device counts
 * and sets the result on useHomeList. A loading dialog is shown when collection starts and
 * dismissed when it ends, both tagged with the same flag so observers can pair them.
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
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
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

class HomeManagementViewModel: BaseViewModel() {


    /**
     * Gets status 200 with the mapped list on success, or status -1 with no data when the query or
     * any earlier step throws.
     */
    val useHomeList = MutableLiveData<ResponseBean<ArrayList<UserHomeBean>>>()


    fun getUserHomeList() {
        // Nothing runs if lifecycleScope is null.
        lifecycleScope?.launch {
            flow {
                // The delay runs before the query, so the list never arrives sooner than
                // AppConfig.LOADING_ANIMATION_TIME after the dialog appears; the emitted 0 only
                // triggers the transform.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // Suspends until the SDK calls back; the flowOn(Dispatchers.Main) below makes
                    // the query start on the main thread.
                    emit(suspendCancellableCoroutine<ResponseBean<ArrayList<UserHomeBean>>> { cont ->
                        ThingHomeSdk.getHomeManagerInstance().queryHomeList(object : IThingGetHomeListCallback {
                            override fun onSuccess(homeBeans: List<HomeBean>) {
                                val repose = ResponseBean<ArrayList<UserHomeBean>>()
                                repose.status = 200
                                val items = arrayListOf<UserHomeBean>()
                                homeBeans.forEach { bean ->
                                    items.add(UserHomeBean().also {
                                        it.name = bean.name
                                        it.geoName = bean.geoName
                                        it.homeId = bean.homeId
                                        it.inviteName = bean.inviteName
                                        it.isAdmin = bean.isAdmin
                                        // Counts are list sizes, e.g. a home with 3 rooms and 5
                                        // devices gives roomCount 3 and deviceCount 5.
                                        it.roomCount = bean.rooms.size
                                        it.deviceCount = bean.deviceList.size
                                    })
                                }
                                repose.data = items
                                cont.safeResume(repose)
                            }
                            override fun onError(errorCode: String, error: String) {
                                // Resuming with the exception sends control to catch instead of
                                // collect.
                                cont.resumeWithException(TuyaErrorException(errorCode, error))
                            }
                        })
                    })
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    val rep = ResponseBean<ArrayList<UserHomeBean>>()
                    rep.status = -1
                    // On failure collect is never reached, so this is the only update observers
                    // get.
                    useHomeList.value = rep
                }
                .onStart {
                    val c = LoadingChangeBean()
                    c.flag = "getUserHomeList"
                    loadingChange.showDialog.value = c
                }
                .onCompletion {
                    val c = LoadingChangeBean()
                    c.flag = "getUserHomeList"
                    // onCompletion runs after both success and failure, so the dialog is dismissed
                    // either way; postValue queues the change from any thread.
                    loadingChange.dismissDialog.postValue(c)
                }
                .collect {
                    useHomeList.value = it
                }
        }
    }
}
