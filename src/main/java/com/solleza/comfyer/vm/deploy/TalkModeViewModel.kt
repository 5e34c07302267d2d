/*
 * Stores a device's talk-mode setting in the local Room database, reads it back, and sends an
 * intercom mute change to a camera through an injected service. changeTalkMode and getTalkMode
 * both find the user id and home id on the IO dispatcher and cache them in fields, so later calls
 * skip those queries. They then look up the selected device's TALK_MODE row. Results reach
 * observers through LiveData returned by the getters. setTwoWayIntercom needs initService to have
 * supplied a service with a camera first.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.common.DeviceSettingsCommon
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.DeviceSettingsBean
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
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

class TalkModeViewModel: BaseViewModel() {

    /**
     * Holds the result of setTwoWayIntercom: status 200 with the value parsed from the camera
     * callback, or status -1 when the flow fails.
     */
    private val setTwoWayIntercomResult = MutableLiveData<ResponseBean<Int>>()
    private val changeTalkModeResult = MutableLiveData<ResponseBean<Int>>()
    private val getTalkModeResult = MutableLiveData<ResponseBean<DeviceSettingsBean?>>()

    val mDeviceSettingsDao = DbManager.db.deviceSettingsDao()
    val mDeviceDao = DbManager.db.userDeviceDao()
    val mUserInfoDao = DbManager.db.userInfoDao()
    var mAppService: AppService? = null
    /**
     * Stays null if queryUserInfo finds nothing, so the next call queries again.
     */
    var mUserID: String? = null
    /**
     * A value of zero or less means the home id is not resolved yet, so each call queries again
     * until a positive id is stored.
     */
    var homeID: Long = 0
    /**
     * Takes the existing TALK_MODE row, or a new bean if there is none, overwrites all four fields
     * and passes it to insertUserDistrict. For example, mute 1 is stored as the string "1" with
     * type "Int".
     */
    fun changeTalkMode(mute: Int) {
        lifecycleScope?.launch {
            flow {

                if (mUserID == null) {
                    val userInfo = mUserInfoDao.queryUserInfo(true)
                    mUserID = userInfo?.uid
                }
                if (homeID <= 0) {
                    homeID = DbManager.db.userHomeDao().getHomeIdBySelect(true)
                }
                // A user id that is still unresolved is passed as an empty string.
                val deviceBean = mDeviceDao.getSelectDevice(mUserID ?: "", homeID, true)

                val deviceSettingBean =
                    mDeviceSettingsDao.queryDeviceSettings(
                        deviceBean?.devId ?: "-1", DeviceSettingsCommon.TALK_MODE
                    ) ?: DeviceSettingsBean()
                // With no selected device, the setting is written under devId "-1".
                deviceSettingBean.devId = deviceBean?.devId ?: "-1"
                deviceSettingBean.settingName = DeviceSettingsCommon.TALK_MODE
                deviceSettingBean.settingValue = mute.toString()
                deviceSettingBean.valueType = "Int"
                mDeviceSettingsDao.insertUserDistrict(deviceSettingBean)
                // The emitted value is ignored and the collector posts mute itself. There is no
                // catch, so a database error posts nothing to changeTalkModeResult.
                emit(0)
            }.flowOn(Dispatchers.IO).collect {
                changeTalkModeResult.value = ResponseBean<Int>().apply {
                    status = 200
                    data = mute
                }
            }
        }
    }

    fun getChangeTalkModeResult(): MutableLiveData<ResponseBean<Int>> {
        return changeTalkModeResult
    }

    fun getGetTalkModeResult(): MutableLiveData<ResponseBean<DeviceSettingsBean?>> {
        return getTalkModeResult
    }

    fun getSetTwoWayIntercomResult(): MutableLiveData<ResponseBean<Int>> {
        return setTwoWayIntercomResult
    }

    /**
     * Uses the same lookup as changeTalkMode, then posts the row it found or an empty
     * DeviceSettingsBean. Observers therefore always see status 200 with non-null data.
     */
    fun getTalkMode() {
        lifecycleScope?.launch {
            flow {
                if (mUserID == null) {
                    val userInfo = mUserInfoDao.queryUserInfo(true)
                    mUserID = userInfo?.uid
                }
                if (homeID <= 0) {
                    homeID = DbManager.db.userHomeDao().getHomeIdBySelect(true)
                }
                val deviceBean = mDeviceDao.getSelectDevice(mUserID ?: "", homeID, true)
                val deviceSettingBean =
                    mDeviceSettingsDao.queryDeviceSettings(
                        deviceBean?.devId ?: "-1", DeviceSettingsCommon.TALK_MODE
                    ) ?: DeviceSettingsBean()
                emit(deviceSettingBean)
            }.flowOn(Dispatchers.IO).collect {
                getTalkModeResult.value = ResponseBean<DeviceSettingsBean?>().apply {
                    status = 200
                    data = it
                }
            }
        }
    }

    /**
     * Must be called before setTwoWayIntercom, which otherwise returns at its first line.
     */
    fun initService(mAppService: AppService?) {
        this.mAppService = mAppService
    }

    /**
     * 设置双向对讲
     */
    @Deprecated("设置service有问题，只能实时设置画面的CameraP2P")
    fun setTwoWayIntercom(mute: Int) {
        // Returns without posting a result when the service or its camera is null.
        mAppService?.getCameraP2P() ?: return
        lifecycleScope?.launch {
            flow { //如果很快的情况，为了避免加载动画闪烁太快让用户以为有问题，保证加载动画最低展示时间
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform { _ ->
                val data: ResponseBean<Int> =
                    suspendCancellableCoroutine { continuation ->
                        mAppService?.getCameraP2P()!!.setMute(mute, object :
                            OperationDelegateCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                                continuation.safeResume(ResponseBean<Int>().apply {
                                    status = 200
                                    this.data = data.toInt()
                                })
                            }

                            override fun onFailure(
                                sessionId: Int,
                                requestId: Int,
                                errCode: Int
                            ) {
                                // Resumes with the error code as text, and the catch below turns
                                // this into status -1.
                                continuation.resumeWithException(
                                    TuyaErrorException(
                                        errCode.toString(), ""
                                    )
                                )
                            }

                        })

                    }
                emit(data)
            }.flowOn(Dispatchers.Main).catch {
                setTwoWayIntercomResult.value = ResponseBean<Int>().apply {
                    status = -1                }
            }.onStart {
                // The show and dismiss dialogs carry the same flag so they can be paired.
                // onCompletion runs after both success and failure, so the dialog is always
                // dismissed.
                loadingChange.showDialog.value = LoadingChangeBean().apply {
                    flag= "changeIndicatorLights"
                }
            }
                .onCompletion {
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        flag= "changeIndicatorLights"
                    })
                }.collect {
                    // On success, posts the response built in onSuccess unchanged.
                    setTwoWayIntercomResult.value = it

                }
        }
    }


}
