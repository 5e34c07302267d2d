/*
 * ViewModel for a device settings screen: each action launches on lifecycleScope and reports its
 * outcome by posting to one of its MutableLiveData fields, which the UI observes. Most actions
 * build a short cold flow, turn its value into a ResponseBean, and post a code -1 bean when the
 * flow throws. Many flows send UiMessageManager a CommonMsgState holding this ViewModel with true
 * on start and false on completion. initService must run first, because actions that read
 * mAppService do nothing while it is null.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.callback.CommonCallback
import com.solleza.hw.core.message.CommonMsgState
import com.solleza.hw.core.message.UiMessageManager
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ResultError
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class DeviceSettingViewModel : BaseViewModel() {
    /**
     * On failure removeBindDevice posts a code -1 bean here; on success this LiveData is handed to
     * removeBindDeviceBlock together with the DAO.
     */
    val userRemoveDevice = MutableLiveData<ResponseBean<Any>>()

    /**
     * Taken once at construction; requestAlterDevName writes through it and removeBindDevice
     * passes it on.
     */
    internal val userDeviceDao = DbManager.getDb().userDeviceDao()
    /**
     * Stays null until initService runs.
     */
    internal var mAppService: AppService? = null

    @Deprecated("临时方法")
    val requestHelpCenterResult = MutableLiveData<ResponseBean<String>>()
    val openHelpCenterResult = MutableLiveData<ResponseBean<String>>()
    var mResultAlterNameLiveData = MutableLiveData<ResponseBean<String>>()
    /**
     * isOwner 1 removes through the device object, and any other value goes through the family
     * device use case; both success paths call the same removeBindDeviceBlock.
     */
    fun removeBindDevice(uid: String, devId: String, isOwner: Int) {
        lifecycleScope?.launch {
            when (isOwner) {
                1 -> {
                    // If any call in this safe-call chain yields null, neither callback runs and
                    // userRemoveDevice receives nothing.
                    mAppService?.getDevice()?.unRegisterDevListener()?.removeDevice({
                        removeBindDeviceBlock(uid, devId, userRemoveDevice, userDeviceDao)
                    },{ code, error ->
                        userRemoveDevice.postValue(ResponseBean(-1, null, error))
                    })
                }
                else -> {//其余时候
                    mAppService?.getAppDeviceManager()
                        ?.getFamilyDeviceUseCase()
                        ?.removeBindDevice(devId, object : CommonCallback {
                            override fun onSuccess() {
                                removeBindDeviceBlock(uid, devId, userRemoveDevice, userDeviceDao)
                            }
                            override fun onFailure(resultError: ResultError?) {
                                // resultError may be null, and then msgCode is null as well.
                                userRemoveDevice.postValue(
                                    ResponseBean(code = -1, data = null, msgCode = resultError?.data)
                                )
                            }

                        })
                }
            }
        }
    }

    val changeNightVisionResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Echoes option as data; the code is 0 when getDevice() is non-null and -1 otherwise, so with
     * a device present, option "a" becomes ResponseBean(0, "a", "").
     */
    fun changeNightVision(option: String) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                emit(0)
            }.flowOn(Dispatchers.IO).map {
                val code = if (mAppService?.getDevice() != null) it else -1
                ResponseBean<Any>(code, option, "")
            }.flowOn(Dispatchers.Main).catch {
                changeNightVisionResult.postValue(ResponseBean(-1, null, ""))
            }.onStart {
                UiMessageManager.getInstance()!!.sendMessage(
                    CommonMsgState(
                        ArrayList<LifecycleOwner>().apply { add(this@DeviceSettingViewModel) },
                        true
                    )
                )
            }.onCompletion {
                // onCompletion runs on normal end, on error and on cancellation, so the false
                // message always follows the true one from onStart.
                UiMessageManager.getInstance()!!.sendMessage(
                    CommonMsgState(
                        ArrayList<LifecycleOwner>().apply { add(this@DeviceSettingViewModel) },
                        false
                    )
                )
            }.collect {
                changeNightVisionResult.postValue(it)
            }
        }
    }

    /**
     * 是否支持掉线提醒功能
     */
    val getOfflineReminderSupportStatusResult = MutableLiveData<Boolean>()
    /**
     * Posted by getOfflineReminderStatus; data is false in both its success and failure beans.
     */
    val getOfflineReminderStatusResult = MutableLiveData<ResponseBean<Boolean>>()
    /**
     * Posted by setOfflineReminderStatus with the requested flag as data.
     */
    val setOfflineReminderStatusResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * 获取相关信息
     */
    fun getBasicFunctionInfo() {
        // Runs only when getOTAService() returns non-null; otherwise nothing is posted.
        mAppService?.getOTAService()?.let {
            lifecycleScope?.launch {
                flow {
                    emit(false)
                }.flowOn(Dispatchers.IO).map {
                    // The flow emits false, so support is first reported as false before the
                    // transform step runs.
                    getOfflineReminderSupportStatusResult.postValue(it)
                    it
                }.flowOn(Dispatchers.Main).transform {
                    // The firmware state (getDeviceInfoResult) comes from the OTA service through
                    // the basic-function parts, a step this code lacks.
                    BasicFunctionInfoTransform(flow { GetBasicFunctionInfoDelay().run { invoke() } }, this@DeviceSettingViewModel)(this)
                }.catch {

                }.onStart {
                    UiMessageManager.getInstance()!!.sendMessage(
                        CommonMsgState(
                            ArrayList<LifecycleOwner>().apply { add(this@DeviceSettingViewModel) },
                            true
                        )
                    )
                }.onCompletion {
                    UiMessageManager.getInstance()!!.sendMessage(
                        CommonMsgState(
                            ArrayList<LifecycleOwner>().apply { add(this@DeviceSettingViewModel) },
                            false
                        )
                    )
                }.collect {
                }
            }
        }
    }

    val getDeviceInfoResult = MutableLiveData<List<UpgradeInfoBean>>()


    /**
     * 隐私保护开关
     */
    val changePrivacyModeResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Echoes flag as data with code 0 when a device exists and -1 otherwise, so flag true with no
     * device gives ResponseBean(-1, data = true); unlike changeNightVision, it sends no start or
     * completion messages.
     */
    fun changePrivacyMode(flag: Boolean) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                val code = if (mAppService?.getDevice() != null) 0 else -1
                emit(ResponseBean<Any>(code, data = flag))
            }.flowOn(Dispatchers.Main).catch {
                changePrivacyModeResult.postValue(ResponseBean(-1, null, ""))
            }
                .collect {
                    changePrivacyModeResult.postValue(it)
                }
        }
    }

    /**
     * Passing null turns the mAppService-dependent actions back into no-ops.
     */
    fun initService(service: AppService?) {
        this.mAppService = service
    }

    /**
     * Emits a fixed code 0 bean with empty strings; map passes it through unchanged, and an
     * exception posts code -1 carrying its message.
     */
    @Deprecated("临时方法")
    fun requestHelpCenter() {
        lifecycleScope?.launch {
            flow {
                emit(ResponseBean<String>(0, "", ""))
            }.flowOn(Dispatchers.IO).map {
                it
            }.flowOn(Dispatchers.Main).catch {
                requestHelpCenterResult.postValue(ResponseBean(-1, null, it.message))
            }.onStart {
                UiMessageManager.getInstance()!!.sendMessage(CommonMsgState(ArrayList<LifecycleOwner>().apply { add(this@DeviceSettingViewModel) },true))
            }.onCompletion {
                UiMessageManager.getInstance().sendMessage(CommonMsgState(ArrayList<LifecycleOwner>().apply { add(this@DeviceSettingViewModel) },false))
            }.collect {
                requestHelpCenterResult.postValue(it)
            }
        }
    }

    /**
     * Same pipeline as requestHelpCenter, but results go to openHelpCenterResult.
     */
    fun openHelpCenter() {
        lifecycleScope?.launch {
            flow {
                emit(ResponseBean<String>(0, "", ""))
            }.flowOn(Dispatchers.IO).map {
                it
            }.flowOn(Dispatchers.Main).catch {
                openHelpCenterResult.postValue(ResponseBean(-1, null, it.message))
            }.onStart {
                UiMessageManager.getInstance()!!.sendMessage(CommonMsgState(ArrayList<LifecycleOwner>().apply { add(this@DeviceSettingViewModel) },true))
            }.onCompletion {
                UiMessageManager.getInstance()!!.sendMessage(CommonMsgState(ArrayList<LifecycleOwner>().apply { add(this@DeviceSettingViewModel) },false))
            }.collect {
                openHelpCenterResult.postValue(it)
            }
        }
    }

    /**
     * The request flow runs on IO, while the map and its DAO write run on Main; the catch is
     * empty, so an exception from the request or the update ends the flow with nothing posted.
     */
    fun requestAlterDevName(uid: String, deviceID: String,alterName:String) {
        lifecycleScope?.launch {
            requestAlterDevNameFlow(deviceID, alterName).flowOn(Dispatchers.IO).map {
                // Only code 200 renames the local Room row for uid and deviceID; a bean with code
                // 500 leaves the database unchanged but is still posted.
                when(it.code){
                    200 -> {
                        userDeviceDao.updateDeviceName(uid,deviceID,alterName)
                    }
                }
                it

            }.flowOn(Dispatchers.Main).catch {

            }.onStart {
                UiMessageManager.getInstance()!!.sendMessage(
                    CommonMsgState(
                        ArrayList<LifecycleOwner>().apply {
                            add(
                                this@DeviceSettingViewModel
                            )
                        }, true
                    )
                )
            }.onCompletion {
                UiMessageManager.getInstance()!!.sendMessage(
                    CommonMsgState(
                        ArrayList<LifecycleOwner>().apply {
                            add(
                                this@DeviceSettingViewModel
                            )
                        }, false
                    )
                )
            }.collect {
                mResultAlterNameLiveData.postValue(it)
            }
        }
    }




    /**
     * Requires getDevice() to be non-null before launching. The presence check is posted to the
     * support LiveData and then becomes code 0 or -1, so with a device present and flag true the
     * screen gets true and ResponseBean(0, data = true).
     */
    fun setOfflineReminderStatus(devId: String,flag: Boolean) {
        mAppService?.getDevice()?.let {
            lifecycleScope?.launch {
                flow {
                    // The device is checked again here because mAppService can be replaced between
                    // the guard and the emit.
                    emit(mAppService?.getDevice() != null)
                }.flowOn(Dispatchers.Main)
                    .map {
                        getOfflineReminderSupportStatusResult.postValue(it)
                        it
                    }.flowOn(Dispatchers.Main)
                    .map {
                        val code = if (it) 0 else -1
                        ResponseBean<Any>(code, data = flag)
                    }.flowOn(Dispatchers.Main)
                    .catch {
                        setOfflineReminderStatusResult.postValue(ResponseBean(-1, null, ""))
                    }
                    .onStart {
                    }.onCompletion {
                    }
                    .collect {
                        setOfflineReminderStatusResult.postValue(it)
                    }
            }
        }
    }

    /**
     * Requires a device before launching; the bean's code reflects device presence at emit time
     * and its data is always false.
     */
    fun getOfflineReminderStatus(devId: String){
        mAppService?.getDevice()?.let {
            lifecycleScope?.launch {
                flow {
                    val code = if (mAppService?.getDevice() != null) 0 else -1
                    emit(ResponseBean<Boolean>(code, data = false))
                }.flowOn(Dispatchers.Main)
                    .catch {
                        getOfflineReminderStatusResult.postValue(ResponseBean(-1, data = false))
                    }
                    .onStart {
                    }.onCompletion {
                    }
                    .collect {
                        getOfflineReminderStatusResult.postValue(it)
                    }
            }
        }
    }




}
