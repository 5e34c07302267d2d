/*
 * Drives a pump device's settings screen: it reads firmware-upgrade info, unbinds the device from
 * the user, renames it and sets an off-timer. Each of these runs as a coroutine in lifecycleScope
 * and posts its outcome to its own MutableLiveData. initService must run first, because the
 * upgrade-info and timer methods return at once while mAppService is null. The flow-based methods
 * chain a source flow and transform steps, then catch, onStart, onCompletion and collect.
 * Observers therefore see a data or error bean and then a completion bean, and the removal and
 * timer paths post a start bean before these.
 */
package com.solleza.comfyer.vm.device

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.R
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IGetOtaInfoCallback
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

class DevicePumpSettingViewModel : BaseViewModel() {

    /**
     * Used as the userId key when the local row is deleted after removal, so it must be set before
     * removeBindDevice runs.
     */
    var mUserID: String? = null

    /**
     * Shared by the removal path, which deletes rows, and the rename path, where it is handed to
     * alterPumpName.
     */
    val userDeviceDao: UserDeviceDao = DbManager.db.userDeviceDao()
    val userInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    val userRemoveDevice = MutableLiveData<ResponseBean<Any>>()
    val getDeviceInfoResult = MutableLiveData<ResponseBean<List<UpgradeInfoBean>>>()

    /**
     * Set only through initService; getBasicFunctionInfo and settingOffTime do nothing while it is
     * null.
     */
    @SuppressLint("StaticFieldLeak")
    var mAppService: AppService? = null

    /**
     * 获取基础信息
     */
    fun getBasicFunctionInfo() {
        // Returns without launching anything when there is no service or the service has no OTA
        // service.
        mAppService?.getOTAService() ?: return

        // The safe call skips the whole request when the base class provides no lifecycleScope.
        lifecycleScope?.launch {
            // basic source
            val networkFlow = flow {
                // 基础功能获取伪网络请求
                delay(AppConfig.LOADING_ANIMATION_TIME)
                // 成功延迟一会再emit
                emit(0)
            }.flowOn(Dispatchers.IO)

            networkFlow.transform {
                // Turns the one-shot callback into a suspend call, so the transform waits until
                // the OTA service answers before emitting.
                val obj = suspendCancellableCoroutine<ResponseBean<List<UpgradeInfoBean>>> { cont ->
                    val callback = object : IGetOtaInfoCallback {
                        override fun onSuccess(upgradeInfoBeans: List<UpgradeInfoBean>) {
                            val resultBean = ResponseBean<List<UpgradeInfoBean>>().apply {
                                status = 200
                                data = upgradeInfoBeans
                            }
                            cont.safeResume(resultBean)
                        }

                        override fun onFailure(errorCode: String?, errorMessage: String?) {
                            // The exception travels down the flow to catch, which posts code -1
                            // with its message.
                            cont.resumeWithException(TuyaErrorException(errorCode, errorMessage))
                        }
                    }
                    mAppService?.getOTAService()?.getDevUpgradeInfo(callback)
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                // Posts a new bean carrying the exception message, so observers are notified.
                getDeviceInfoResult.value = ResponseBean<List<UpgradeInfoBean>>().apply {
                    code = -1
                    message = it.message
                }
            }.onStart {
                // This changes the code field of the bean already held, if there is one, without
                // posting a new value, so observers are not notified by this step.
                getDeviceInfoResult.value?.code = 0
            }.onCompletion {
                // Runs after either collect or catch, because catch sits upstream, so a failure
                // shows as -1 followed by 1.
                getDeviceInfoResult.value =
                    ResponseBean<List<UpgradeInfoBean>>().apply { code = 1 }
            }.collect {
                getDeviceInfoResult.value =
                    ResponseBean<List<UpgradeInfoBean>>().apply { data = it?.data }
            }
        }
    }

    /**
     * 是否在线
     */
    fun isBleLocalOnline(devId: String): Boolean {
        return ThingHomeSdk.getBleManager().isBleLocalOnline(devId)
    }

    /**
     * 从用户移除设备
     */
    fun removeBindDevice(devId: String, removeType: Int) {
        lifecycleScope?.launch {
            // 获取移除搜索产品的source
            val networkFlow = flow {
                // The signed-in user's id (mUserID), whose row goes below, comes from the part, a
                // step this code lacks.
                flow { removeBindDeviceFlow(this@DevicePumpSettingViewModel) }.collect {}
                // The emitted value is only a trigger; the next transform ignores it.
                val networkState = provideNetworkHelper()
                emit(networkState)
            }.flowOn(Dispatchers.IO)

            // 执行移除
            val networkFlow2 = networkFlow.transform {
                // Runs on Main because of the flowOn that follows, and any exception it throws
                // skips the local delete below.
                emit(TYUserHelper().removeDevice(devId = devId, removeType = removeType))
            }.flowOn(Dispatchers.Main)

            // 本地数据更新
            networkFlow2.transform {
                // This transform has no flowOn of its own, so it runs in the collecting
                // coroutine's context, and it deletes the row only after the remote removal
                // returned.
                userDeviceDao.delete(devId = devId, userId = mUserID)
                emit(it)
            }.catch {
                userRemoveDevice.value = ResponseBean<Any>().apply {
                    code = -1
                    message = it.message
                }
            }.onStart {
                userRemoveDevice.value = ResponseBean<Any>().apply {
                    code = 0
                }
            }.onCompletion {
                userRemoveDevice.value = ResponseBean<Any>().apply {
                    code = 1
                }
            }.collect {
                // Copies only status and data; code stays at the bean's default, which observers
                // can tell apart from 0, -1 and 1.
                userRemoveDevice.value = ResponseBean<Any>().apply {
                    status = it.status
                    data = it?.data
                }
            }
        }
    }

    /**
     * 重命名 live data
     */
    var mResultAlterNameLiveData = MutableLiveData<ResponseBean<String>>()

    /**
     * 修改名称请求
     */
    fun requestAlterPumpName(uid: String, deviceID: String, alterName: String) {
        lifecycleScope?.launch {
            // Waits for the rename and posts whatever bean alterPumpName returns, with no start or
            // completion states.
            val result = alterPumpName(deviceID, alterName, userDeviceDao, uid)
            mResultAlterNameLiveData.value = result
        }
    }

    /**
     * 取消监听设备连接状态
     */
    fun unRegisterDeviceConnectStatus(devId: String) {
        // Takes the same devId that the connection-status listener was registered with.
        ThingHomeSdk.getBleManager().unregisterDevcieConnectStatus(devId)
    }

    /**
     * 初始化service
     */
    fun initService(mAppService: AppService?) {
        this.mAppService = mAppService
    }

    /**
     * 喷头定时设置
     */
    var changeOffTimeLiveData = MutableLiveData<ResponseBean<Int>>()
    fun settingOffTime(time: Int) {
        if (mAppService == null) return

        // 网络source
        var map: HashMap<String, Int> = HashMap()
        // Gson serialises the map to a JSON object with a string key, so time = 30 becomes
        // {"102":30}.
        map["102"] = time
        val requestParams = Gson().toJson(map)

        lifecycleScope?.launch {
            // source
            val networkFlow = flow {
                emit(0)
            }.flowOn(Dispatchers.IO)

            // middle
            networkFlow.transform {
                // Yields null when mDeviceControl is null, and that case fails like false.
                val result = mAppService?.mDeviceControl?.sendCommandCallbackOnlyOne(requestParams)
                // Only a result of exactly true counts as success; false or null throws, so
                // collect never sees a failure bean.
                val resultBean: ResponseBean<Int> = when (result) {
                    true -> ResponseBean<Int>().apply {
                        status = 200
                        data = time
                    }
                    else -> throw TuyaErrorException(null, AppContext.getString(R.string.change_failed))
                }
                emit(resultBean)
            }.flowOn(Dispatchers.Main).catch {
                // Code 0 marks a failure, telling observers to revert the shown time.
                changeOffTimeLiveData.value = ResponseBean<Int>().apply {
                    // 0 回退 time 值
                    code = 0
                }
            }.onStart {
                // The timer path uses -1 for both start and completion, so on success observers
                // see -1, then the result bean with status 200 and data = time, then -1.
                changeOffTimeLiveData.value = ResponseBean<Int>().apply {
                    code = -1
                }
            }.onCompletion {
                changeOffTimeLiveData.value = ResponseBean<Int>().apply {
                    code = -1
                }
            }.collect {
                changeOffTimeLiveData.value = it
            }
        }
    }
}
