/*
 * Runs family-management requests against the home SDK and publishes their outcomes through
 * LiveData for the UI to observe. Each public method launches a flow in lifecycleScope that
 * suspends on an SDK callback through suspendCancellableCoroutine. The flow maps the answer into a
 * ResponseBean with status 200 and sets it on that method's LiveData. Any exception is caught and
 * replaced by a ResponseBean with status -1. onStart and onCompletion show and dismiss the shared
 * loading dialog under a flag that names the operation; getHomeListInfo does this only when force
 * is true.
 */
package com.solleza.comfyer.family.vm.home

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.family.common.Config
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.dao.UserHomeDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

class FamilyManageViewModel : BaseViewModel() {

    /**
     * This is replaced on each getHomeListInfo run, either with the mapped list at status 200 or
     * with a response at status -1 that has no data set.
     */
    var mHomeListLiveData = MutableLiveData<ResponseBean<ArrayList<UserHomeBean>>>()

    var mCreateDefHomeLiveData = MutableLiveData<ResponseBean<UserHomeBean>>()

    /**
     * This is obtained from DbManager.db when the view model is constructed.
     */
    internal val userHomeDao: UserHomeDao = DbManager.db.userHomeDao()

    /**
     * This flow is cold, so the home-detail request is sent only when it is collected. It emits a
     * single ResponseBean or throws the TuyaErrorException raised in the error callback.
     */
    private fun getHomeInfo(homeId: Long): Flow<ResponseBean<HomeBean>> = flow {
        val homeInfo = suspendCancellableCoroutine<ResponseBean<HomeBean>> { cont ->
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(object : IThingHomeResultCallback {
                override fun onSuccess(bean: HomeBean) {
                    cont.safeResume(
                        ResponseBean<HomeBean>().apply {
                            status = 200
                            data = bean
                        }
                    )
                }

                override fun onError(errorCode: String, error: String) {
                    cont.resumeWithException(TuyaErrorException(errorCode, error))
                }
            })
        }
        emit(homeInfo)
    }

    /**
     * 获取家庭列表
     */
    fun getHomeListInfo(force: Boolean = true) {
        // The safe call means that when lifecycleScope is null, no request is made and no LiveData
        // changes.
        lifecycleScope?.launch {
            flow {
                val homes = suspendCancellableCoroutine<List<HomeBean>> { cont ->
                    ThingHomeSdk.getHomeManagerInstance().queryHomeList(object : IThingGetHomeListCallback {
                        override fun onSuccess(homeBeans: List<HomeBean>) {
                            cont.safeResume(homeBeans)
                        }

                        override fun onError(errorCode: String, error: String) {
                            cont.resumeWithException(TuyaErrorException(errorCode, error))
                        }
                    })
                }
                // Each SDK home is copied into a UserHomeBean in the same order. An empty list
                // from the SDK gives an empty list at status 200, not an error, and select,
                // roomCount and deviceCount are left unset here.
                val homeList = ArrayList<UserHomeBean>()
                homes.forEach { home ->
                    val userHomeBean = UserHomeBean()
                    userHomeBean.name = home.name
                    userHomeBean.geoName = home.geoName
                    userHomeBean.homeId = home.homeId
                    userHomeBean.inviteName = home.inviteName
                    userHomeBean.admin = home.isAdmin
                    userHomeBean.homeStatus = home.homeStatus
                    userHomeBean.role = home.role
                    userHomeBean.lat = home.lat
                    userHomeBean.lon = home.lon
                    homeList.add(userHomeBean)
                }
                val response = ResponseBean<ArrayList<UserHomeBean>>()
                response.status = 200
                response.data = homeList
                emit(response)
            }
                .catch {
                    val errorResponseBean = ResponseBean<ArrayList<UserHomeBean>>()
                    errorResponseBean.status = -1
                    mHomeListLiveData.value = errorResponseBean
                }
                .onStart {
                    // Only a forced refresh shows the loading dialog
                    if (force) {
                        val loading = LoadingChangeBean()
                        loading.flag = "getHomeListInfo"
                        // showDialog uses setValue, which must run on the main thread, while
                        // dismissDialog uses postValue, which may be called from any thread.
                        loadingChange.showDialog.value = loading
                    }
                }
                .onCompletion {
                    // This tests the same force flag as onStart, so a dismissal is sent only when
                    // a dialog was shown.
                    if (force) {
                        val dismiss = LoadingChangeBean()
                        dismiss.flag = "getHomeListInfo"
                        loadingChange.dismissDialog.postValue(dismiss)
                    }
                }
                .collect {
                    mHomeListLiveData.value = it
                }
        }
    }

    /**
     * The first flow waits Config.LOADING_ANIMATION_TIME on Dispatchers.IO and emits a placeholder
     * 0, so the loading dialog stays up at least that long before the request is made. The
     * flowOn(Dispatchers.Main) after the first transform makes createHome run on the main thread.
     * The second transform runs on Dispatchers.IO and passes each response through unchanged.
     */
    fun createDefHome() {
        lifecycleScope?.launch {
            flow<Int> {
                delay(Config.LOADING_ANIMATION_TIME)
                emit(0)
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    // CreateDefHomeResultCallback converts the created home and resumes this
                    // continuation, or resumes it with a TuyaErrorException.
                    val obj = suspendCancellableCoroutine<ResponseBean<UserHomeBean>> { cont ->
                        ThingHomeSdk.getHomeManagerInstance().createHome(
                            "My Home", -1.0, -1.0, "", arrayListOf(),
                            CreateDefHomeResultCallback(cont)
                        )
                    }
                    emit(obj)
                }
                .flowOn(Dispatchers.Main)
                .transform {
                    emit(it)
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    val errorResponseBean = ResponseBean<UserHomeBean>()
                    errorResponseBean.status = -1
                    mCreateDefHomeLiveData.value = errorResponseBean
                }
                .onStart {
                    val loading = LoadingChangeBean()
                    loading.flag = "createDefHome"
                    loadingChange.showDialog.value = loading
                }.onCompletion {
                    val dismiss = LoadingChangeBean()
                    dismiss.flag = "createDefHome"
                    loadingChange.dismissDialog.postValue(dismiss)
                }
                .collect {
                    mCreateDefHomeLiveData.value = it
                }
        }

    }


    /**
     * On success, data holds the homeId that was passed to joinToHome.
     */
    var joinToHomeLiveData = MutableLiveData<ResponseBean<Long>>()

    /**
     * accept is passed straight to processInvitation, so one method handles both accepting and
     * declining an invitation, and a successful reply of either kind gives status 200.
     */
    fun joinToHome(homeId: Long, accept: Boolean) {
        lifecycleScope?.launch {
            flow {
                val response = suspendCancellableCoroutine<ResponseBean<Long>> { cont ->
                    ThingHomeSdk.getMemberInstance().processInvitation(homeId, accept, object : IResultCallback {
                        override fun onError(errorCode: String, error: String) {
                            cont.resumeWithException(TuyaErrorException(errorCode, error))
                        }

                        override fun onSuccess() {
                            cont.safeResume(
                                ResponseBean<Long>().apply {
                                    status = 200
                                    data = homeId
                                }
                            )
                        }
                    })
                }
                emit(response)
            }.catch {
                val errorResponseBean = ResponseBean<Long>()
                errorResponseBean.status = -1
                joinToHomeLiveData.value = errorResponseBean
            }
                .onStart {
                    val showLoading = LoadingChangeBean()
                    showLoading.flag = "joinToHome"
                    loadingChange.showDialog.value = showLoading
                }
                .onCompletion {
                    val dismissLoading = LoadingChangeBean()
                    dismissLoading.flag = "joinToHome"
                    loadingChange.dismissDialog.postValue(dismissLoading)
                }.collect {
                    joinToHomeLiveData.value = it
                }
        }
    }
}
