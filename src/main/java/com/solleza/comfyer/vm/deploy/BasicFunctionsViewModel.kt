/*
 * Sets four on/off device options and looks up talk-mode settings for the current device, posting
 * each result to LiveData. Each toggle method waits out a fixed loading delay on the IO
 * dispatcher. It then sends one data-point command through the home SDK and suspends until the SDK
 * callback answers, posting status 200 on success or -1 on any error. The shared isLoadingLiveData
 * is raised when collection starts and cleared when it ends, whatever the outcome. initService
 * must be called first, because each toggle returns at once while mAppService is null.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.common.DpConstants
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.DeviceSettingsBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.DeviceSettingsDao
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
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
import kotlin.coroutines.resumeWithException

class BasicFunctionsViewModel : BaseViewModel() {

    // 各开关修改结果
    val changeIndicatorLightsResult = MutableLiveData<ResponseBean<Any>>()
    val changeScreenFlipResult = MutableLiveData<ResponseBean<Any>>()
    val changeTimeWatermarkResult = MutableLiveData<ResponseBean<Any>>()
    val changeCameraCalibrationResult = MutableLiveData<ResponseBean<Any>>()
    val getTalkModeResult = MutableLiveData<ResponseBean<DeviceSettingsBean>>()

    internal var mUserID: String? = null
    internal var homeID: Long = 0L
    /**
     * Set only through initService. The toggle methods check it for null before launching, and
     * every method asks it for the current device id.
     */
    internal var mAppService: AppService? = null
    /**
     * DAO handles are taken from the shared database when the view model is constructed, so no
     * lookup is needed per call.
     */
    internal val mDeviceSettingsDao: DeviceSettingsDao = DbManager.db.deviceSettingsDao()
    internal val mDeviceDao: UserDeviceDao = DbManager.db.userDeviceDao()
    internal val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    fun initService(appService: AppService?) {
        this.mAppService = appService
    }

    /**
     * Sends the TLF2 data point set to isOn. The reply goes through CameraCalibrationCallback
     * instead of an inline callback, but success and error map to the same statuses as the other
     * toggles.
     */
    fun changeCameraCalibration(isOn: Boolean) {
        if (mAppService == null) {
            return
        }
        lifecycleScope?.launch {
            // This flow only delays and then emits a placeholder 0. The value is ignored; it
            // exists so the transform step runs after the loading delay.
            val cameraCalibrationFlow = flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
            // The command is sent on the Main dispatcher, and the coroutine stays suspended until
            // the callback resumes it, so each call emits at most one response.
            cameraCalibrationFlow.transform {
                val deviceID = mAppService?.getCurrentDeviceId()
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.getDataInstance()?.sendCommand(deviceID, mapOf(DpConstants.TLF2.name to isOn), CameraCalibrationCallback(continuation))
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                changeCameraCalibrationResult.value = ResponseBean<Any>().apply { status = -1 }
            }.onStart {
                isLoadingLiveData.value = true
            }.onCompletion {
                isLoadingLiveData.value = false
            }.collect {
                changeCameraCalibrationResult.value = it
            }
        }
    }

    /**
     * Uses the same pipeline as changeCameraCalibration, keyed by INDICATOR_LIGHT, and posts to
     * changeIndicatorLightsResult.
     */
    fun changeIndicatorLights(isOn: Boolean) {
        if (mAppService == null) {
            return
        }
        lifecycleScope?.launch {
            val indicatorLightsFlow = flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
            indicatorLightsFlow.transform {
                val deviceID = mAppService?.getCurrentDeviceId()
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.getDataInstance()?.sendCommand(deviceID, mapOf(DpConstants.INDICATOR_LIGHT.name to isOn), object : IResultCallback {
                        override fun onError(errorCode: String?, errorMsg: String?) {
                            // The error code and message from the SDK are not passed into the
                            // exception; the catch step below reports only status -1.
                            continuation.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess() {
                            // A successful send is reported as status 200 with no payload.
                            continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
                        }
                    })
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                changeIndicatorLightsResult.value = ResponseBean<Any>().apply { status = -1 }
            }.onStart {
                isLoadingLiveData.value = true
            }.onCompletion {
                isLoadingLiveData.value = false
            }.collect {
                changeIndicatorLightsResult.value = it
            }
        }
    }

    /**
     * Uses the same pipeline keyed by ROTATE_STATE, with results going to changeScreenFlipResult.
     */
    fun changeScreenFlip(isOn: Boolean) {
        if (mAppService == null) {
            return
        }
        lifecycleScope?.launch {
            val screenFlipFlow = flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
            screenFlipFlow.transform {
                val deviceID = mAppService?.getCurrentDeviceId()
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.getDataInstance()?.sendCommand(deviceID, mapOf(DpConstants.ROTATE_STATE.name to isOn), object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            continuation.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess() {
                            continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
                        }
                    })
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                changeScreenFlipResult.value = ResponseBean<Any>().apply { status = -1 }
            }.onStart {
                isLoadingLiveData.value = true
            }.onCompletion {
                isLoadingLiveData.value = false
            }.collect {
                changeScreenFlipResult.value = it
            }
        }
    }

    /**
     * Uses the same pipeline keyed by TLF1, with results going to changeTimeWatermarkResult.
     */
    fun changeTimeWatermark(isOn: Boolean) {
        if (mAppService == null) {
            return
        }
        lifecycleScope?.launch {
            val timeWatermarkFlow = flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
            timeWatermarkFlow.transform {
                val deviceID = mAppService?.getCurrentDeviceId()
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.getDataInstance()?.sendCommand(deviceID, mapOf(DpConstants.TLF1.name to isOn), object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            continuation.resumeWithException(TuyaErrorException("", ""))
                        }

                        override fun onSuccess() {
                            continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
                        }
                    })
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                changeTimeWatermarkResult.value = ResponseBean<Any>().apply { status = -1 }
            }.onStart {
                isLoadingLiveData.value = true
            }.onCompletion {
                isLoadingLiveData.value = false
            }.collect {
                changeTimeWatermarkResult.value = it
            }
        }
    }


    /**
     * Unlike the toggles, this method has no null check on mAppService and sets no loading state.
     * With no service, or with a null or empty device id, the flow finishes without emitting, and
     * getTalkModeResult keeps its old value.
     */
    fun getTalkMode() {
        lifecycleScope?.launch {
            val getTalkModeFlow = flow {
                val deviceId = mAppService?.getCurrentDeviceId()
                if (deviceId.isNullOrEmpty()) return@flow
                // A failure in either the read or the insert becomes a status -1 response instead
                // of ending the flow with an exception.
                val resultBean: ResponseBean<DeviceSettingsBean> = try {
                    val dataBean = mDeviceSettingsDao.getDeviceSettingsByDeviceId(deviceId)
                        ?: DeviceSettingsBean(deviceId = deviceId).also {
                            mDeviceSettingsDao.insertDeviceSettings(it)
                        }
                    ResponseBean.success(dataBean)
                } catch (throwable: Throwable) {
                    ResponseBean<DeviceSettingsBean>().apply { status = -1 }
                }
                emit(resultBean)
            }.flowOn(Dispatchers.IO)
            getTalkModeFlow.collect {
                getTalkModeResult.value = it
            }
        }
    }
}
