/*
 * Holds LiveData for the app's push-notification switches and fills them through PushApi and the
 * ThingHomeSdk push instance. Each public method launches on lifecycleScope and posts either a
 * result or an error bean to its LiveData. Flow-based methods also wrap the work with the base
 * onStart and onCompletion hooks. getDevicePushStatus runs a fixed chain: a delay, the overall
 * push status, then the alarm, family and notify queries. Each step suspends until its callback
 * resumes it, and the callbacks write the per-type Boolean states straight into this model's
 * get*AlarmMsgResult fields. setDeviceStatus routes a write result to the setter LiveData chosen
 * by PushType.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Views observe these fields; the get*AlarmMsgResult ones are posted by the callback classes
 * rather than by this class's own flows.
 */
class AppMsgNotificationViewModel : BaseViewModel() {


    //获取app信息通知推送状态
    val getPushStatusResult = MutableLiveData<ResponseBean<String>>()
    //控制app通知全局消息推送
    val setPushStatusResult = MutableLiveData<ResponseBean<Boolean>>()
    //控制设备消息推送即系统消息推送
    val setDeviceAlarmStatusResult = MutableLiveData<ResponseBean<Boolean>>()

    // 控制家庭通知消息
    val setFamilyAlarmMsgResult = MutableLiveData<ResponseBean<Boolean>>()
    // 控制APP通知消息
    val setNotificationAlarmStatusResult = MutableLiveData<ResponseBean<Boolean>>()

    //设备推送状态
    val getDevicePushStatusResult = MutableLiveData<ResponseBean<Any>>()

    //系统消息状态 - 涂鸦云获取 -
    val getSystemAlarmMsgResult = MutableLiveData<ResponseBean<Boolean>>()

    //家庭消息状态 - 涂鸦云获取 -
    val getFamilyAlarmMsgResult = MutableLiveData<ResponseBean<Boolean>>()

    //Application消息状态 - 涂鸦云获取 -
    val getNotificationAlarmMsgResult = MutableLiveData<ResponseBean<Boolean>>()


    /**
     * 获取app信息通知推送状态
     */
    fun getPushStatus() {
        // With a null lifecycleScope nothing runs and no LiveData is posted.
        lifecycleScope?.launch {
            flow {
                emit(PushApi.getPushStatus())
            }.flowOn(Dispatchers.Main)
                .catch { getPushStatusResult.postValue(ResponseBean(error = it)) }
                .onStart {
                    // Base hook called before the upstream call, given the LiveData this request
                    // reports to.
                    onStart(getPushStatusResult)
                }
                .onCompletion {
                    // Runs after a value or a caught error, and on cancellation too, because it
                    // sits downstream of catch.
                    onCompletion(getPushStatusResult)
                }
                .collect {
                    // postValue may be called from any thread; if several posts land before the
                    // main thread handles them, only the last is delivered.
                    getPushStatusResult.postValue(it)
                }
        }
    }

    /**
     * 获取设备推送状态
     */
    fun getDevicePushStatus() {
        //先等待加载动画时长，再依次从涂鸦云查询各项推送状态
        lifecycleScope?.launch {
            flow {
                // The delay and this emit run on IO; the emitted 0 is only a trigger, and the next
                // stage ignores it.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                // Suspends until DevicePushStatusCallback resumes. If push is disabled ("0") or
                // the SDK errors, it resumes with an exception, so no per-type query is made and
                // catch posts an error bean.
                val obj = suspendCancellableCoroutine<ResponseBean<String>> { continuation ->
                    ThingHomeSdk.getPushInstance()
                        .getPushStatus(DevicePushStatusCallback(continuation, this@AppMsgNotificationViewModel))
                }
                // This bean is ignored by the next stage; it only lets the chain continue.
                emit(obj)
            }.flowOn(Dispatchers.Main).transform {
                // Alarm query; its callback posts the Boolean to getSystemAlarmMsgResult and
                // resumes with a status-only bean.
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.getPushInstance().getPushStatusByType(
                        PushType.PUSH_ALARM,
                        SystemAlarmMsgCallback(continuation, this@AppMsgNotificationViewModel)
                    )
                }
                // Each stage emits once per upstream value, so exactly one bean flows onward on
                // success.
                emit(obj)
            }.flowOn(Dispatchers.Main).transform {
                // Family query; a failure here skips the notify query, but the alarm state already
                // posted stays.
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.getPushInstance().getPushStatusByType(
                        PushType.PUSH_FAMILY,
                        FamilyAlarmMsgCallback(continuation, this@AppMsgNotificationViewModel)
                    )
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).transform {
                // Notify query, the last step; its status-only bean is the single value that
                // reaches collect.
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.getPushInstance().getPushStatusByType(
                        PushType.PUSH_NOTIFY,
                        NotificationAlarmMsgCallback(continuation, this@AppMsgNotificationViewModel)
                    )
                }
                emit(obj)
            }.flowOn(Dispatchers.Main)
                .catch { getDevicePushStatusResult.postValue(ResponseBean(error = it)) }
                .onStart {
                    onStart(getDevicePushStatusResult)
                }
                .onCompletion {
                    onCompletion(getDevicePushStatusResult)
                }
                .collect {
                    // On success this bean carries status 200 and no data; the real toggle values
                    // arrive through the three per-type LiveData.
                    getDevicePushStatusResult.postValue(it)
                }
        }
    }

    /**
     * 设置涂鸦云上各个模块的开关
     */
    fun setDeviceStatus(type: PushType, isOpen: Boolean) {
        lifecycleScope?.launch {
            // A failure here is turned into an error bean and posted like a normal result.
            val response = try {
                // Argument order is the flag first, then the type.
                PushApi.setDevicePushStatus(isOpen, type)
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the scope is not posted as an error
                // bean.
                if (e is CancellationException) throw e
                ResponseBean<Boolean>(error = e)
            }
            // The hook is given the device-status LiveData before the per-type result is posted.
            onComplete(getDevicePushStatusResult)
            // Only these three types have a target LiveData; any other PushType posts nothing.
            when (type) {
                PushType.PUSH_ALARM -> setDeviceAlarmStatusResult.postValue(response)
                PushType.PUSH_FAMILY -> setFamilyAlarmMsgResult.postValue(response)
                PushType.PUSH_NOTIFY -> setNotificationAlarmStatusResult.postValue(response)
                else -> null
            }
        }
    }

    /**
     * 控制app通知全局消息推送
     */
    fun setPushStatus(isOpen: Boolean) {
        // Logged at error level regardless of outcome.
        LogUtils.e("setPushStatus -> isOpen=${isOpen}")
        lifecycleScope?.launch {
            flow {
                // Upstream runs on Main because of the flowOn below.
                emit(PushApi.setPushStatus(isOpen))
            }.flowOn(Dispatchers.Main)
                .catch { setPushStatusResult.postValue(ResponseBean(error = it)) }
                .onStart {
                    onStart(setPushStatusResult)
                }
                .onCompletion {
                    onCompletion(setPushStatusResult)
                }
                .collect {
                    setPushStatusResult.postValue(it)
                }
        }

    }


}
