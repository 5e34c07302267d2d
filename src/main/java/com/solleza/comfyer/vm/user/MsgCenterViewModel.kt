/*
 * Loads the current user's bound devices of one product type from the local database, then asks
 * the camera message SDK for each device's latest alarm message from the past year, publishing
 * results through LiveData. The user id and home id are cached in fields after the first lookup,
 * and the camera message object is created once and reused. The device list is posted first, then
 * one response per device follows in list order. A loading dialog brackets the whole chain, tagged
 * with the same flag on show and dismiss.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.Calendar

class MsgCenterViewModel : BaseViewModel() {

    /**
     * dao
     */
    private val userInfoDao: UserInfoDao

    /**
     * Built on first access from the shared database, unlike the user info DAO, which is assigned
     * in init.
     */
    private val userDeviceDao: UserDeviceDao by lazy {
        DbManager.db.userDeviceDao()
    }

    /**
     * 涂鸦IPC消息对象
     */
    private var mTyCameraMessage: IThingCameraMessage? = null

    /**
     * user info
     */
    private var mUserId: String? = null
    /**
     * A value of zero or less means not loaded yet, so it is re-queried on the next call.
     */
    private var homeID: Long = 0 //当前家庭id

    /**
     * result liveData
     */
    val getUserBindDeviceResult: MutableLiveData<List<UserDeviceBean>> =
        MutableLiveData<List<UserDeviceBean>>()
    /**
     * Receives one value per device: status 200 with the SDK list in data and the device id in
     * message, or status -1 on error.
     */
    val getUserBindDeviceNewMsgResult: MutableLiveData<ResponseBean<List<CameraMessageBean>>> =
        MutableLiveData<ResponseBean<List<CameraMessageBean>>>()

    init {
        userInfoDao = DbManager.db.userInfoDao()
    }


    /**
     * 释放涂鸦IPC的msg对象
     */
    fun destroyTuyaMsgObj() {
        mTyCameraMessage?.destroy()
    }

    fun getUserBindDeviceNewMsg() {
        if (mTyCameraMessage == null) {
            // Created only when absent, so repeated calls share one message object until it is
            // destroyed.
            mTyCameraMessage = ThingIPCSdk.getMessage()?.createCameraMessage()
        }
        //获取当前时间 - 1年
        val cal = Calendar.getInstance()
        // Epoch seconds, because the SDK call takes int seconds for its window.
        val end = (cal.timeInMillis / 1000).toInt()
        // Moves the calendar back one calendar year, so start is about 31,536,000 seconds before
        // end across a non-leap year.
        cal[Calendar.YEAR] = cal[Calendar.YEAR] - 1
        val start = (cal.timeInMillis / 1000).toInt()

        lifecycleScope?.launch {
            flow {
                if (mUserId == null) {
                    //            获取当前用户
                    mUserId = userInfoDao.queryUserInfo(true)?.uid
                }

                delay(AppConfig.LOADING_ANIMATION_TIME)

                if (homeID <= 0) {
                    homeID = DbManager.db.userHomeDao().getHomeIdBySelect(true)
                }

                // A missing uid becomes an empty string and a null result an empty list, so with
                // no devices nothing reaches the second flow and only the loading dialog runs.
                val listRes = userDeviceDao.queryDeviceByFlag(
                    mUserId ?: "",
                    homeID,
                    DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA
                ) ?: mutableListOf()
                getUserBindDeviceResult.postValue(listRes)
                emit(listRes)
            }.flowOn(Dispatchers.IO).flatMapConcat {
                flow {
                    for (item in it) {
                        // Suspends until either SDK callback resumes it, turning the callback API
                        // into a sequential call per device.
                        val resp = suspendCancellableCoroutine { continuation ->
                            mTyCameraMessage!!.getAlarmDetectionMessageList(
                                item.devId,
                                start,
                                end,
                                null,
                                0,
                                1,
                                object : IThingResultCallback<List<CameraMessageBean>?> {
                                    override fun onError(code: String?, error: String?) {
                                        val resp =
                                            ResponseBean<List<CameraMessageBean>>().apply {
                                                status = -1
                                            }
                                        continuation.safeResume(resp)
                                    }

                                    override fun onSuccess(result: List<CameraMessageBean>?) {
                                        val resp =
                                            ResponseBean<List<CameraMessageBean>>().apply {
                                                status = 200
                                                data = result
                                                message = item.devId
                                            }
                                        continuation.safeResume(resp)

                                    }

                                })
                        }
                        // Each device yields exactly one response, even on SDK error, so one
                        // failing device does not stop the rest.
                        emit(resp)
                    }
                }.flowOn(Dispatchers.Main)
            }.flowOn(Dispatchers.Main)
                .catch {
                    val res = ResponseBean<List<CameraMessageBean>>().apply {
                        status = -1
                    }
                    getUserBindDeviceNewMsgResult.value = res
                }
                .onStart {
                    loadingChange.showDialog.value =
                        LoadingChangeBean() //显示加载动画
                        .apply { flag = "getUserBindDeviceNewMsg" }

                }
                .onCompletion {
                    // Posted rather than set, and runs after both normal completion and catch, so
                    // the dialog is always dismissed.
                    loadingChange.dismissDialog.postValue(
                        LoadingChangeBean()   //隐藏加载动画
                            .apply {
                                flag = "getUserBindDeviceNewMsg"
                            })
                }
                .collect {
                    getUserBindDeviceNewMsgResult.value = it
                }
        }
    }
}
