/*
 * Loads the user's home list from the smart-home SDK as a one-shot flow and publishes the outcome
 * to mHomeListLiveData. The SDK callback is bridged into the map stage by a cancellable
 * continuation. Success resumes with a status 200 response of converted UserHomeBean items.
 * Failure resumes with a TuyaErrorException, which the catch stage turns into a status -1
 * response. With showLoading true, a dialog flagged "getAllHomeInfo" is shown in onStart and
 * dismissed in onCompletion, which also runs when the query throws.
 */
package com.solleza.comfyer.family.vm.home

import com.google.gson.Gson
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 通过 Thing SDK 查询家庭列表，结果（或错误）发布到 mHomeListLiveData。
 */
internal suspend fun FamilyManageViewModel.loadHomeListInfo(showLoading: Boolean) {
    // The single emitted value only triggers the pipeline and is ignored by map; this
    // flowOn(Dispatchers.IO) affects only this emitting stage.
    flow { emit(1) }
        .flowOn(Dispatchers.IO)
        .map {
            // Suspends until the SDK calls onSuccess or onError; the later
            // flowOn(Dispatchers.Main) makes this map stage, and so the queryHomeList call, run on
            // the main dispatcher.
            suspendCancellableCoroutine<ResponseBean<ArrayList<UserHomeBean>>> { continuation ->
                val responseBean = ResponseBean<ArrayList<UserHomeBean>>()
                ThingHomeSdk.getHomeManagerInstance()
                    .queryHomeList(object : IThingGetHomeListCallback {
                        override fun onSuccess(homeBeanList: List<HomeBean>?) {
                            LogUtils.e("获取家庭成功  ${Gson().toJson(homeBeanList)}")
                            val userHomes: ArrayList<UserHomeBean> = arrayListOf()
                            // A null list is treated as no homes, so the response still has status
                            // 200 and an empty data list.
                            homeBeanList?.forEach { home ->
                                val homeBean = UserHomeBean()
                                homeBean.apply {
                                    name = home.name
                                    geoName = home.geoName
                                    homeId = home.homeId
                                    inviteName = home.inviteName
                                    homeStatus = home.homeStatus
                                    admin = home.isAdmin
                                    lat = home.lat
                                    lon = home.lon
                                    role = home.role
                                }
                                userHomes.add(homeBean)
                            }
                            responseBean.apply {
                                status = 200
                                data = userHomes
                            }
                            continuation.safeResume(responseBean)
                        }

                        override fun onError(errorCode: String?, errorMsg: String?) {
                            LogUtils.e("获取家庭失败   errorCode=$errorCode error=$errorMsg")
                            // The exception passes through onCompletion, so the dialog is still
                            // dismissed, and is then handled by catch.
                            continuation.resumeWithException(
                                TuyaErrorException(
                                    errorCode,
                                    errorMsg
                                )
                            )
                        }
                    })
            }
        }
        .flowOn(Dispatchers.Main)
        .onStart {
            if (showLoading) {
                val loadingBean = LoadingChangeBean()
                loadingBean.flag = "getAllHomeInfo"
                loadingChange.showDialog.value = loadingBean
            }
        }
        .onCompletion {
            if (showLoading) {
                val loadingBean = LoadingChangeBean()
                loadingBean.flag = "getAllHomeInfo"
                loadingChange.dismissDialog.postValue(loadingBean)
            }
        }
        .catch { e ->
            LogUtils.e("catch============${e.message}")
            // Only TuyaErrorException produces an error response; any other exception is just
            // logged, and mHomeListLiveData keeps its previous value.
            if (e is TuyaErrorException) {
                val responseBean = ResponseBean<ArrayList<UserHomeBean>>()
                responseBean.apply {
                    status = -1
                    msgCode = e.errorCode
                    message = e.errorMessage
                }
                mHomeListLiveData.value = responseBean
            }
        }
        .collect {
            // Reached only on success, with the status 200 response built in onSuccess.
            mHomeListLiveData.value = it
        }
}
