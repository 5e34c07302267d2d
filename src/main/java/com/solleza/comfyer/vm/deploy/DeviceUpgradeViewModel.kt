/*
 * Reads a device's firmware upgrade info and its auto-upgrade switch state, and changes that
 * switch, through the OTA service of an AppService passed to initService. Both public actions
 * return silently when that service, its OTA service or lifecycleScope is null. Each action runs a
 * flow that first waits LOADING_ANIMATION_TIME, then wraps a callback-based SDK call in
 * suspendCancellableCoroutine. The flow shows a loading dialog tagged with the action's name when
 * it starts and dismisses it when it ends. Outcomes reach observers through the LiveData fields,
 * with status 200 for success and -1 for any error.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.sdk.api.IGetOtaInfoCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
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

class DeviceUpgradeViewModel : BaseViewModel() {
    /**
     * Holds only the overall status of the two-step query in getOtaInfo; the data itself goes to
     * getDeviceInfoResult and getDeviceAutoUpgradeResult.
     */
    val getOtaInfoResult = MutableLiveData<ResponseBean<Any>>()
    val getDeviceInfoResult = MutableLiveData<List<UpgradeInfoBean>>()
    val getDeviceAutoUpgradeResult = MutableLiveData<Boolean>()
    val changeAutoUpgradeResult = MutableLiveData<ResponseBean<Boolean>>()

    private var mAppService: AppService? = null

    fun initService(appService: AppService?) {
        this.mAppService = appService
    }

    /**
     * state is forwarded unchanged to the SDK; the result bean carries no value, only status 200
     * on success or -1 on failure.
     */
    fun changeAutoUpgrade(state: Int) {
        if (mAppService?.getOTAService() == null) return
        LogUtils.e("changeAutoUpgrade state=$state")
        val scope = lifecycleScope ?: return
        scope.launch {
            flow<Int> {
                // The flowOn(Dispatchers.IO) below applies only to this upstream block, so only
                // the wait runs on IO.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    // Suspends until the SDK callback fires; onError resumes with an exception,
                    // which skips emit and ends in catch below.
                    val bean = suspendCancellableCoroutine<ResponseBean<Boolean>> { cont ->
                        mAppService!!.getOTAService()!!.changeAutoUpgradeSwitchState(state, object : IResultCallback {
                            override fun onError(code: String?, error: String?) {
                                LogUtils.e("changeAutoUpgrade error=$error")
                                cont.resumeWithException(TuyaErrorException("", ""))
                            }

                            override fun onSuccess() {
                                LogUtils.e("changeAutoUpgrade success")
                                val bean = ResponseBean<Boolean>().apply {
                                    status = 200
                                }
                                cont.safeResume(bean)
                            }
                        })
                    }
                    emit(bean)
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    // catch handles exceptions from every stage above it, including the delay, and
                    // turns them into status -1.
                    changeAutoUpgradeResult.value = ResponseBean<Boolean>().apply {
                        status = -1
                    }
                }
                .onStart {
                    // onStart runs in the collector's context before any upstream work, and
                    // LiveData.setValue must run on the main thread, so this relies on
                    // lifecycleScope dispatching there.
                    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "changeAutoUpgrade" }
                }
                .onCompletion {
                    // onCompletion sits after catch, so it runs both after success and after a
                    // handled error; postValue works from any thread, and the flag matches the one
                    // used by showDialog.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "changeAutoUpgrade" })
                }
                .collect {
                    changeAutoUpgradeResult.value = it
                }
        }
    }

    fun getOtaInfo() {
        if (mAppService?.getOTAService() == null) return
        val scope = lifecycleScope ?: return
        scope.launch {
            flow<Int> {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }
                .flowOn(Dispatchers.IO)
                .transform {
                    // First step: the upgrade list is posted to getDeviceInfoResult inside the
                    // callback, and only a status bean moves downstream.
                    val bean = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
                        mAppService!!.getOTAService()!!.getFirmwareUpgradeInfo(object : IGetOtaInfoCallback {
                            override fun onFailure(code: String?, error: String?) {
                                cont.resumeWithException(TuyaErrorException("", ""))
                            }

                            override fun onSuccess(upgradeInfoBeans: List<UpgradeInfoBean>) {
                                getDeviceInfoResult.postValue(upgradeInfoBeans)
                                cont.safeResume(ResponseBean<Any>().apply {
                                    status = 200
                                })
                            }
                        })
                    }
                    emit(bean)
                }
                .flowOn(Dispatchers.Main)
                .transform {
                    // Runs only after the first step emits, so a failure while fetching upgrade
                    // info skips this switch query and goes straight to catch.
                    val autoBean = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
                        mAppService!!.getOTAService()!!.getAutoUpgradeSwitchState(object : IThingDataCallback<Int> {
                            override fun onError(code: String?, error: String?) {
                                cont.resumeWithException(TuyaErrorException("", ""))
                            }

                            override fun onSuccess(result: Int) {
                                // Any non-zero switch value counts as on: for example 1 posts true
                                // and 0 posts false.
                                getDeviceAutoUpgradeResult.postValue(result != 0)
                                cont.safeResume(ResponseBean<Any>().apply {
                                    status = 200
                                })
                            }
                        })
                    }
                    emit(autoBean)
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    getOtaInfoResult.value = ResponseBean<Any>().apply {
                        status = -1
                    }
                }
                .onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "getOtaInfo" }
                }
                .onCompletion {
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "getOtaInfo" })
                }
                .collect {
                    // Only the bean from the last transform reaches here, so status 200 means both
                    // SDK calls succeeded.
                    getOtaInfoResult.value = it
                }
        }
    }
}
