/*
 * Creates and edits a home through the home SDK, stores the result in the local Room table, and
 * reports it through LiveData for the screen to observe. createHome and upDataHome build the same
 * flow: a fixed delay on IO, the SDK call bridged from callback to coroutine on Main, the DAO
 * write on IO, then the result is collected into createHomeResult or updateHomeResult. Any
 * upstream failure becomes a ResponseBean with status -1 in the same LiveData. The loading dialog
 * is shown when collection starts and dismissed when it ends, tagged with the method's name so the
 * screen can pair them. getDefaultRoomList only builds room rows for mDefaultRoomList and touches
 * neither the SDK nor the database.
 */
package com.solleza.comfyer.family.vm.home

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.family.common.Config
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.bean.UserRoomBean
import com.solleza.hw.data.dao.UserHomeDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IResultCallback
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
 * 创建修改家ViewModel
 */
class CreateFamilyViewModel : BaseViewModel() {

    /**
     * Holds the room rows built by getDefaultRoomList, each marked as selected.
     */
    val mDefaultRoomList: MutableLiveData<ArrayList<UserRoomBean>> =
        MutableLiveData<ArrayList<UserRoomBean>>()

    /**
     * The DAO is fetched once, when the ViewModel is constructed, and both create and update write
     * through it.
     */
    private val userHomeDao: UserHomeDao = DbManager.getDb().userHomeDao()

    /**
     * 创建家回调
     *
     */
    val createHomeResult = MutableLiveData<ResponseBean<UserHomeBean>>()

    /**
     * 更新家回调
     *
     */
    val updateHomeResult = MutableLiveData<ResponseBean<UserHomeBean>>()

    /**
     * 创建家
     * @param homeName 家名称
     * @param list 房间列表
     */
    fun createHome(homeName: String, list: MutableList<String>?) {
        LogUtils.e("createHome->" + list)
        // If lifecycleScope is null, nothing launches: no dialog is shown and no result is posted.
        lifecycleScope?.launch {
            flow {
                // The delay lets the loading animation play before the SDK is called, and the
                // flowOn below puts only this step on IO.
                delay(Config.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform<Int, ResponseBean<UserHomeBean>> {
                    // Suspends until the SDK callback resumes the continuation, with a
                    // ResponseBean on success or a TuyaErrorException on error. This step runs on
                    // Main because of the flowOn that follows it.
                    val data = suspendCancellableCoroutine<ResponseBean<UserHomeBean>> { continuation ->
                        ThingHomeSdk.getHomeManagerInstance().createHome(
                            homeName, 0.0, 0.0, "", list,
                            object : IThingHomeResultCallback {
                                override fun onError(errorCode: String, error: String) {
                                    continuation.resumeWithException(
                                        TuyaErrorException(
                                            errorCode,
                                            error
                                        )
                                    )
                                }

                                override fun onSuccess(bean: HomeBean) {
                                    LogUtils.e("createHome Success->" + Gson().toJson(bean))
                                    val userHome = UserHomeBean()
                                    userHome.name = bean.name
                                    userHome.geoName = bean.geoName
                                    userHome.homeId = bean.homeId
                                    userHome.inviteName = bean.inviteName
                                    userHome.isAdmin = true
                                    // homeStatus and role are both set to 2, and isAdmin to true,
                                    // because the creator is recorded as this home's admin. Counts
                                    // start at zero and coordinates at 0.0, matching the 0.0
                                    // passed to createHome.
                                    userHome.homeStatus = 2
                                    userHome.role = 2
                                    userHome.select = false
                                    userHome.lat = 0.0
                                    userHome.lon = 0.0
                                    userHome.roomCount = 0
                                    userHome.deviceCount = 0
                                    val result = ResponseBean<UserHomeBean>()
                                    result.status = 200
                                    result.data = userHome
                                    continuation.safeResume(result)
                                }
                            })
                    }
                    emit(data)
                }.flowOn(Dispatchers.Main)
                .transform {
                    // Only a non-null data is inserted. On the success path data is always set, so
                    // every created home reaches the local table before it is posted.
                    it.data?.let { data ->
                        userHomeDao.insertHome(data)
                    }
                    emit(it)
                }.flowOn(Dispatchers.IO)
                .catch {
                    val result = ResponseBean<UserHomeBean>()
                    result.status = -1
                    if (it is TuyaErrorException) {
                        result.message = it.errorMessage
                    }
                    createHomeResult.value = result
                }.onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "createHome" }
                }
                .onCompletion {
                    // Runs after both success and failure. postValue is used here, whereas the
                    // other posts in this method use value.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "createHome" })
                }
                .collect {
                    createHomeResult.value = it
                }
        }
    }

    /**
     * Turns each name into a selected room. For example, ["Kitchen", "Bedroom"] gives two rows
     * with sel = true, and an empty array publishes an empty list. It sets value directly, so it
     * must be called on the main thread.
     */
    fun getDefaultRoomList(list: Array<String>) {
        val arrayList = ArrayList<UserRoomBean>()
        for (item in list) {
            val room = UserRoomBean()
            room.name = item
            room.sel = true
            arrayList.add(room)
        }
        mDefaultRoomList.value = arrayList
    }

    /**
     * 修改家
     *
     * @param userHomeBean 家信息
     * @param homeName 家名称
     * @param list 房间列表
     */
    fun upDataHome(userHomeBean: UserHomeBean, homeName: String, list: MutableList<String>?) {
        lifecycleScope?.launch {
            flow {
                delay(Config.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform<Int, ResponseBean<UserHomeBean>> {
                    // Same callback-to-coroutine bridge as in createHome, but it targets the
                    // existing home by userHomeBean.homeId.
                    val data = suspendCancellableCoroutine<ResponseBean<UserHomeBean>> { continuation ->
                        val homeBean = ThingHomeSdk.newHomeInstance(userHomeBean.homeId)
                        homeBean.updateHome(
                            homeName, 0.0, 0.0, "", list,
                            true, object : IResultCallback {
                                override fun onError(errorCode: String, error: String) {
                                    continuation.resumeWithException(
                                        TuyaErrorException(
                                            errorCode,
                                            error
                                        )
                                    )
                                }

                                override fun onSuccess() {
                                    // The caller's userHomeBean is changed in place, so the object
                                    // the screen holds already shows the new name before the
                                    // LiveData fires.
                                    userHomeBean.name = homeName
                                    userHomeBean.geoName = ""
                                    userHomeBean.lat = 0.0
                                    userHomeBean.lon = 0.0
                                    // roomCount follows the list passed in. For example, three
                                    // room names give 3, and a null list gives 0.
                                    userHomeBean.roomCount = list?.size ?: 0
                                    val result = ResponseBean<UserHomeBean>()
                                    result.status = 200
                                    result.data = userHomeBean
                                    continuation.safeResume(result)
                                }
                            })
                    }
                    emit(data)
                }.flowOn(Dispatchers.Main)
                .transform {
                    // The updated bean is written back through upDateHome on IO, so the local copy
                    // matches what the SDK accepted.
                    it.data?.let { data ->
                        userHomeDao.upDateHome(data)
                    }
                    emit(it)
                }.flowOn(Dispatchers.IO)
                .catch {
                    val result = ResponseBean<UserHomeBean>()
                    result.status = -1
                    if (it is TuyaErrorException) {
                        result.message = it.errorMessage
                    }
                    updateHomeResult.value = result
                }.onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "upDataHome" }
                }
                .onCompletion {
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "upDataHome" })
                }
                .collect {
                    updateHomeResult.value = it
                }
        }
    }
}
