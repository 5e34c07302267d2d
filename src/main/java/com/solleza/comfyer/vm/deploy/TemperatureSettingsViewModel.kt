/*
 * Sends maximum and minimum temperature values and their on/off switches to a device through an
 * AppService, and loads a stored user record from the local database. Both device commands run the
 * same flow. It waits on the IO dispatcher and then suspends on the main dispatcher until the SDK
 * callback of publishDps fires. A loading dialog is shown when the flow starts and dismissed when
 * it ends. The outcome, status 200 or status -1 on any exception, goes to the matching LiveData.
 * initService must be called first, or both change methods return without doing anything.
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
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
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
 * 温度设置页面ViewModel
 */
class TemperatureSettingsViewModel : BaseViewModel() {

    /**
     * Stays null until initService runs, and both change methods return early while it is null.
     */
    private var mAppService: AppService? = null
    /**
     * The DAO is fetched once at construction and is used only by getUserInfo.
     */
    private val mUserInfoDao = DbManager.getDb().userInfoDao()
    val userInfoResult = MutableLiveData<ResponseBean<UserInfoBean>>()
    /**
     * Holds status 200 after a successful value change, or -1 when the flow throws.
     */
    val changeTemperatureResult = MutableLiveData<ResponseBean<Any>>()
    val changeTemperatureSwitchResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * 修改温度
     * @param isMax 是否是最高温度
     * @param value 修改的值
     */
    fun changeTemperature(isMax: Boolean, value: Int){
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow{
                // Keeps the dialog shown by onStart on screen for LOADING_ANIMATION_TIME before
                // the command is sent; the emitted 0 only triggers transform.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform{
                    // Suspends until the SDK answers: onSuccess resumes with status 200, and
                    // onError throws, which the catch below turns into status -1; flowOn(Main)
                    // makes publishDps run on the main thread.
                    emit(suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        val callback = object : IResultCallback {
                            override fun onSuccess() {
                                continuation.safeResume(ResponseBean<Any>().apply {
                                    status = 200
                                })
                            }
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                LogUtils.e("code = $errorCode  error = $errorMessage")
                                // The error code and message are only logged, because the thrown
                                // exception carries empty strings.
                                continuation.resumeWithException(TuyaErrorException("", ""))
                            }
                        }
                        LogUtils.e("changeTemperatureSwitch -> isMax = $isMax isOn = $value")
                        // isMax picks the DP code, so isMax = true with value = 30 publishes 30 to
                        // "temp_max_cvalue".
                        if (isMax){
                            mAppService!!.publishDps("temp_max_cvalue", value, callback)
                        }else{
                            mAppService!!.publishDps("temp_min_cvalue", value, callback)
                        }
                    })

                }.flowOn(Dispatchers.Main)
                .catch{
                    //进行异常捕获
                    changeTemperatureResult.value = ResponseBean<Any>().apply {
                        // Catches any upstream exception, including onError, so observers get -1
                        // instead of a value from collect.
                        status = -1
                    }
                }.onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        // Both change methods use this same flag for show and dismiss, so each
                        // dismiss matches its own show.
                        flag = "changeTemperatureSwitch"
                    }
                }.onCompletion {
                    // onCompletion runs after success, failure or cancellation, so the dialog is
                    // dismissed in every case.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        flag = "changeTemperatureSwitch"
                    })
                }.collect {
                    changeTemperatureResult.value = it
                }
        }
    }
    /**
     * 修改开关状态
     * @param isMax 是否是最高温度
     * @param isOn 是否开启
     */
    fun changeTemperatureSwitch(isMax: Boolean, isOn: Boolean){
        // Follows the same steps as changeTemperature but sends a Boolean payload to the switch DP
        // codes.
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow{
                //延时动画
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform{
                    //下发设备指令
                    emit(suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        val callback = object : IResultCallback {
                            override fun onSuccess() {
                                continuation.safeResume(ResponseBean<Any>().apply {
                                    status = 200
                                })
                            }
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                continuation.resumeWithException(TuyaErrorException("", ""))
                            }
                        }
                        LogUtils.e("changeTemperatureSwitch -> isMax = $isMax isOn = $isOn")
                        if (isMax){
                            // For example, isMax = false with isOn = true publishes true to
                            // "temp_min_switch".
                            mAppService!!.publishDps("temp_max_switch", isOn, callback)
                        }else{
                            mAppService!!.publishDps("temp_min_switch", isOn, callback)
                        }
                    })

                }.flowOn(Dispatchers.Main)
                .catch{
                    //进行异常捕获
                    changeTemperatureSwitchResult.value = ResponseBean<Any>().apply {
                        // The device error details are dropped here; only status -1 reaches
                        // observers.
                        status = -1
                    }
                }.onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        flag = "changeTemperatureSwitch"
                    }
                }.onCompletion {
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                        flag = "changeTemperatureSwitch"
                    })
                }.collect {
                    changeTemperatureSwitchResult.value = it
                }
        }
    }

    /**
     * 根据uid查询用户信息
     * @param userId 用户的唯一id
     */
    fun getUserInfo(userId: String) {
        lifecycleScope?.launch {
            flow{
                // Runs on the IO dispatcher because of flowOn, which is why the result is sent
                // with postValue rather than value.
                val bean = mUserInfoDao.queryUserInfoById(userId)
                LogUtils.e("userId = $userId   bean = $bean")
                val result = ResponseBean<UserInfoBean>().apply {
                    // Status is 200 whatever the query returns, so observers must check data
                    // themselves.
                    status = 200
                    data = bean
                }
                userInfoResult.postValue(result)
                // The emitted value and the empty stages are unused; collect is still needed
                // because a cold flow runs only when collected.
                emit(0)
            }.flowOn(Dispatchers.IO)
                .onStart {

                }.onCompletion {

                }.collect{

                }
        }
    }
    /**
     * 初始化通信服务
     * @param appService 通信服务
     */
    fun initService(appService: AppService?) {
        // Passing null makes later change calls do nothing.
        mAppService = appService
    }


}
