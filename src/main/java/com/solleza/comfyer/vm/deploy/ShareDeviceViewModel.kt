/*
 * Runs two device-sharing requests against the sharing SDK and publishes each outcome to LiveData
 * for the UI. Each public method launches a flow in lifecycleScope. The flow starts with a delayed
 * trigger on IO. SDK callbacks are then turned into suspensions on Main, and any exception they
 * raise is turned by catch into a ResponseBean with status -1. onStart and onCompletion wrap every
 * run with show and dismiss loading events, tagged with the method's name. shareToUser also caches
 * the current uid in mUserID and reads the device's home id from Room before sharing.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.device.DeviceBusinessDataManager
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.tuya.smart.device.sharedevice.sdk.ThingDeviceShareManager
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

class ShareDeviceViewModel : BaseViewModel() {

    /**
     * Receives the result of querySharedCount. Status 200 with data set means success; status -1
     * with no data means the SDK call failed.
     */
    val shareDevice = MutableLiveData<ResponseBean<Long>>()

    /**
     * Receives the result of shareToUser. Status 200 carries the SDK's SharedUserInfoBean; status
     * -1 means the support check or the share call failed.
     */
    val shareToUser = MutableLiveData<ResponseBean<SharedUserInfoBean>>()

    private val userDeviceDao: UserDeviceDao = DbManager.getDb().userDeviceDao()

    private val mUserInfoDao: UserInfoDao = DbManager.getDb().userInfoDao()

    /**
     * Filled during the first shareToUser run and reused afterwards, so later runs skip the user
     * query.
     */
    private var mUserID: String? = null

    /**
     * 获取分享设备数量
     */
    fun querySharedCount(devId: String) {
        // When lifecycleScope is null nothing is launched, and no loading events or results are
        // produced.
        lifecycleScope?.launch {
            flow {
                // The emitted 0 is only a trigger. Because of the flowOn below, this delay runs on
                // IO before the SDK call.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    //获取设备的分享数量
                    emit(suspendCancellableCoroutine { cancellableContinuation ->
                        DeviceBusinessDataManager.getInstance().deviceShareManager
                            .querySharedCount(
                                devId,
                                1,
                                object : Business.ResultListener<Long> {
                                    // A failure resumes the suspension with an exception. That
                                    // skips collect and reaches catch below, which publishes
                                    // status -1.
                                    override fun onFailure(
                                        bizResponse: BusinessResponse?,
                                        result: Long?,
                                        errorString: String?,
                                    ) {
                                        LogUtils.e("logoutAccount -> code = ")
                                        cancellableContinuation.resumeWithException(
                                            TuyaErrorException("", "")
                                        )
                                    }

                                    override fun onSuccess(
                                        bizResponse: BusinessResponse?,
                                        result: Long?,
                                        name: String?,
                                    ) {
                                        // For example, a result of 3 becomes status 200 with data
                                        // 3, which collect then assigns to shareDevice.
                                        val bean = ResponseBean<Long>()
                                        bean.status = 200
                                        bean.data = result
                                        cancellableContinuation.safeResume(bean)
                                    }
                                })
                    })
                }.flowOn(Dispatchers.Main)
                .catch {
                    // catch sits upstream of onCompletion, so the flow still completes normally
                    // afterwards and the dismiss event fires.
                    val bean = ResponseBean<Long>()
                    bean.status = -1
                    shareDevice.value = bean
                }
                .onStart {
                    // Runs before the delay starts, so the dialog shows during both the wait and
                    // the SDK call.
                    loadingChange.showDialog.value =
                        LoadingChangeBean().apply { flag = "querySharedCount" }
                }
                .onCompletion {
                    // Fires after success and after failure alike. The shared flag lets observers
                    // pair it with the matching show event.
                    loadingChange.dismissDialog.postValue(
                        LoadingChangeBean().apply { flag = "querySharedCount" }
                    )
                }.collect {
                    shareDevice.value = it
                }
        }
    }

    /**
     * 分享给用户
     *
     * @param devId 设备ID
     */
    fun shareToUser(devId: String, userAccount: String) {
        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                // Stays null if the stored user has no uid, in which case the query runs again on
                // the next call.
                if (mUserID == null) {
                    mUserID = mUserInfoDao.queryUserInfo(true)?.uid
                }
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    //判断设备是否支持共享
                    emit(suspendCancellableCoroutine { cancellableContinuation ->
                        ThingDeviceShareManager().isSupportDeviceShare(
                            devId,
                            1,
                            object : IThingResultCallback<Boolean> {
                                override fun onError(errorCode: String?, errorMessage: String?) {
                                    LogUtils.e("isSupportDeviceShare -> errorCode=$errorCode errorMessage=$errorMessage ")
                                    // This exception ends the chain here, so neither the home
                                    // lookup nor the share call runs.
                                    cancellableContinuation.resumeWithException(
                                        TuyaErrorException(errorCode, errorMessage)
                                    )
                                }

                                override fun onSuccess(result: Boolean?) {
                                    LogUtils.e("isSupportDeviceShare -> result=${result}  ")
                                    // Both false and null count as unsupported. Either one ends
                                    // the run through catch with status -1 and never reaches the
                                    // share request.
                                    if (result == true) {
                                        cancellableContinuation.safeResume(true)
                                    } else {
                                        cancellableContinuation.resumeWithException(
                                            TuyaErrorException("", "")
                                        )
                                    }

                                }
                            })
                    })
                }.flowOn(Dispatchers.Main)
                .transform {
                    //根据设备ID获取家庭ID
                    val homeId =
                        userDeviceDao.queryHomeIdByDevice(mUserID ?: "", devId) ?: 0L

                    LogUtils.e("homeId = $homeId")

                    // A device with no stored home still goes on, with 0 passed as the home id to
                    // the share call below.
                    emit(homeId)
                }.flowOn(Dispatchers.IO)
                .transform {
                    //共享给用户
                    emit(suspendCancellableCoroutine { cancellableContinuation ->
                        ThingDeviceShareManager().shareToUser(
                            devId,
                            1,
                            it,
                            userAccount,
                            object : IThingResultCallback<SharedUserInfoBean> {

                                // The error code and message are kept in the exception, but catch
                                // publishes only status -1 without them.
                                override fun onError(errorCode: String?, errorMessage: String?) {
                                    LogUtils.e("errorCode=$errorCode errorMessage=$errorMessage ")
                                    cancellableContinuation.resumeWithException(
                                        TuyaErrorException(
                                            errorCode,
                                            errorMessage
                                        )
                                    )
                                }

                                override fun onSuccess(bean: SharedUserInfoBean?) {
                                    // Wraps the SDK's bean, which may be null, with status 200.
                                    // collect then assigns it to shareToUser.
                                    val response = ResponseBean<SharedUserInfoBean>()
                                    response.status = 200
                                    response.data = bean
                                    cancellableContinuation.safeResume(response)
                                }
                            })
                    })
                }.flowOn(Dispatchers.Main)
                .catch {
                    val bean = ResponseBean<SharedUserInfoBean>()
                    bean.status = -1
                    // Also covers exceptions from the DAO lookup, because catch receives
                    // everything thrown upstream of it.
                    shareToUser.value = bean
                }
                .onStart {
                    loadingChange.showDialog.value =
                        LoadingChangeBean().apply { flag = "shareToUser" }
                }
                .onCompletion {
                    // Posted after completion whether the run ended in a share result or in the
                    // status -1 bean from catch.
                    loadingChange.dismissDialog.postValue(
                        LoadingChangeBean().apply { flag = "shareToUser" }
                    )
                }
                .collect {
                    // Only reached when the support check, the home lookup and the share call all
                    // succeeded.
                    shareToUser.value = it
                }

        }
    }
}
