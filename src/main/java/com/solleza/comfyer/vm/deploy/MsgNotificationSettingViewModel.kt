/*
 * Holds LiveData results for push and notification settings and starts each SDK request in
 * lifecycleScope. changePushStatus builds its flow inline: a loading delay on IO, the SDK call
 * suspended on Main, failures turned into status -1, and the dialog shown at start and dismissed
 * at completion. Successful results reach observers through ChangePushStatusCollector.
 * getPushStatus follows the same shape with its own helpers, and the other methods pass their
 * type, switch value and this view model to run helpers. When lifecycleScope is null, no method
 * launches anything.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushStatusBean
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MsgNotificationSettingViewModel: BaseViewModel() {
    //获取消息通知推送的结果
    val getPushStatusResult = MutableLiveData<ResponseBean<PushStatusBean>>()
    //切换消息通知的推送状态
    val changePushStatusResult = MutableLiveData<ResponseBean<Boolean>>()

    //获取设备的推送状态
    val getPushStatusByTypeResult = MutableLiveData<ResponseBean<Boolean>>()
    //设置设备的推送状态
    val setPushStatusByTypeResult = MutableLiveData<ResponseBean<Boolean>>()

    //获取通告的推送状态
    val getNotificationStatusByTypeResult = MutableLiveData<ResponseBean<Boolean>>()
    //设置通告的推送状态
    val setNotificationStatusByTypeResult = MutableLiveData<ResponseBean<Boolean>>()

    //获取设备消息推送状态
    val getDevicePushStatusResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * These hold alarm-message and switch results, and no method in this class assigns them
     * directly.
     */
    val getSystemAlarmMsgResult = MutableLiveData<ResponseBean<Boolean>>()
    val getFamilyAlarmMsgResult = MutableLiveData<ResponseBean<Boolean>>()
    val getNotificationAlarmMsgResult = MutableLiveData<ResponseBean<Boolean>>()
    val setDeviceAlarmStatusResult = MutableLiveData<ResponseBean<Boolean>>()
    val setFamilyAlarmMsgResult = MutableLiveData<ResponseBean<Boolean>>()
    val setNotificationAlarmStatusResult = MutableLiveData<ResponseBean<Boolean>>()


    val getDndSwitchResult = MutableLiveData<ResponseBean<Boolean>>()
    val geAlarmSwitchStatusWithPushChannelResult = MutableLiveData<ResponseBean<Boolean>>()

    /**
     * 设置家庭是否接受消息推送的状态
     */
    fun changePushStatus(isOpen: Boolean) {
        // Once collected, onStart shows the dialog first, then the delay and the SDK call run, and
        // the collector stores a success result before onCompletion dismisses the dialog.
        lifecycleScope?.launch {
            flow {
                // Waits AppConfig.LOADING_ANIMATION_TIME and then emits the single value 0, which
                // triggers the map step exactly once.
                emitLoadingDelay()
            }.flowOn(Dispatchers.IO)
                .map {
                    // The emitted 0 is ignored, and the coroutine suspends until
                    // ChangePushStatusCallback resumes it; the second flowOn runs this SDK call on
                    // Main.
                    val obj = suspendCancellableCoroutine<ResponseBean<Boolean>> { continuation ->
                        ThingHomeSdk.getPushInstance().setPushStatus(isOpen, ChangePushStatusCallback(continuation))
                    }
                    obj
                }.flowOn(Dispatchers.Main)
                .catch {
                    // This catches upstream exceptions, including the one from the callback's
                    // onError, and writes status -1 without emitting, so the collector is skipped
                    // on failure.
                    reportChangePushStatusFailure(this@MsgNotificationSettingViewModel, it)
                }
                .onStart {
                    // Because onStart is placed after catch, an exception thrown here is not
                    // handled by that catch.
                    showChangePushStatusLoading(this@MsgNotificationSettingViewModel)
                }
                .onCompletion {
                    // onCompletion runs after success, after a caught failure and on cancellation,
                    // so the dialog is dismissed in each case.
                    dismissChangePushStatusLoading(this@MsgNotificationSettingViewModel, it)
                }
                .collect(ChangePushStatusCollector(this@MsgNotificationSettingViewModel))
        }
    }

    /**
     * 获取设备消息推送状态
     */
    fun getDevicePushStatus(isMessageAlert: Boolean = true/*判断是消息推送界面*/) {
        lifecycleScope?.launch {
            // Passes the screen flag and this view model to runGetDevicePushStatus.
            runGetDevicePushStatus(isMessageAlert, this@MsgNotificationSettingViewModel)
        }
    }

    /**
     * 获取通告的推送状态
     * @param type 推送的类型
     */
    fun getNotificationStatusByType(type: PushType) {
        lifecycleScope?.launch {
            runNotificationStatusByType(type, this@MsgNotificationSettingViewModel)
        }
    }

    /**
     * 获取消息通知推送状态
     */
    fun getPushStatus() {
        lifecycleScope?.launch {
            // This follows the same shape as changePushStatus: fetchPushStatus runs on IO,
            // transformPushStatus runs on Main, and errors go to handlePushStatusError instead of
            // the collector.
            flow {
                fetchPushStatus(this)
            }.flowOn(Dispatchers.IO)
                .transform {
                    transformPushStatus(it, this)
                }.flowOn(Dispatchers.Main)
                .catch {
                    handlePushStatusError()
                }
                .onStart {
                    showPushStatusLoading()
                }
                .onCompletion {
                    dismissPushStatusLoading()
                }
                .collect(PushStatusCollector(this@MsgNotificationSettingViewModel))
        }
    }

    /**
     * 获取设备的推送状态
     * @param type 推送的类型
     */
    fun getPushStatusByType(type: PushType) {
        lifecycleScope?.launch {
            runPushStatusByType(type, this@MsgNotificationSettingViewModel)
        }
    }

    /**
     * 设置设备的推送状态
     * @param type 推送的类型
     * @param isOpen 是否需要开启
     */
    fun setDeviceStatus(type: PushType, isOpen: Boolean) {
        // The request is logged before launching, even when lifecycleScope is null.
        LogUtils.e("deviceStatus->type=${type},isOpen->${isOpen}")
        lifecycleScope?.launch {
            // runSetDeviceStatus takes isOpen before type, unlike the other run helpers.
            runSetDeviceStatus(isOpen, type, this@MsgNotificationSettingViewModel)
        }
    }

    /**
     * 设置通告的推送状态
     * @param type 推送的类型
     * @param isOpen 是否需要开启
     */
    fun setNotificationStatusByType(type: PushType, isOpen: Boolean) {
        lifecycleScope?.launch {
            runSetNotificationStatusByType(type, isOpen, this@MsgNotificationSettingViewModel)
        }
    }

    /**
     * 设置设备的推送状态
     * @param type 推送的类型
     * @param isOpen 是否需要开启
     */
    fun setPushStatusByType(type: PushType, isOpen: Boolean) {
        lifecycleScope?.launch {
            runSetPushStatusByType(type, isOpen, this@MsgNotificationSettingViewModel)
        }
    }
}
