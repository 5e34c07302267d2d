/*
 * Loads notification settings through two sequential requests and forwards a save request,
 * exposing results through LiveData. getNonRepeatRemindInfo chains the alarm switch query and then
 * the remind query in one flow, each suspended until its callback resumes it; the callbacks post
 * the real data to their own LiveData fields, and only an overall status reaches
 * getNonRepeatRemindInfoResult. A loading dialog is shown when the flow starts and dismissed,
 * under the same flag, when it completes, fails or is cancelled.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.AlarmRemindBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SystemNotificationViewModel : BaseViewModel() {
    val getNonRepeatRemindByTypeResult = MutableLiveData<ResponseBean<AlarmRemindBean>>()
    val setNonRepeatRemindInfoResult = MutableLiveData<ResponseBean<Boolean>>()
    val geAlarmSwitchStatusWithPushChannelResult = MutableLiveData<ResponseBean<Boolean>>()
    val getNonRepeatRemindInfoResult = MutableLiveData<ResponseBean<Any>>()
    val setPushStatusByTypeResult = MutableLiveData<ResponseBean<Boolean>>()
    val setNonRepeatRemindByTypeResult = MutableLiveData<ResponseBean<Boolean>>()

    /**通知設定情報を取得
     */
    fun getNonRepeatRemindInfo() {
        // lifecycleScope is nullable; when it is null nothing is launched, so no dialog or result
        // appears.
        lifecycleScope?.launch {
            flow {
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    getAlarmSwitchStatusWithPushChannelBlock(
                        GeAlarmSwitchResultListener(continuation, this@SystemNotificationViewModel)
                    )
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).transform {
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    getNonRepeatRemindByTypeBlock(
                        AlarmRemindDataCallback(this@SystemNotificationViewModel, continuation)
                    )
                }
                emit(obj)
            }.flowOn(Dispatchers.Main).catch {
                //例外は失敗として通知する
                val value = ResponseBean<Any>().also {
                    it.status = -1
                }
                getNonRepeatRemindInfoResult.value = value
            }.onStart {
                loadingChange.showDialog.value =
                    LoadingChangeBean().also { it.flag = "getNonRepeatRemindInfo" }
            }.onCompletion {
                loadingChange.dismissDialog.postValue(
                    LoadingChangeBean().also {
                        it.flag = "getNonRepeatRemindInfo"
                    })
            }.collect {
                getNonRepeatRemindInfoResult.value = it
            }
        }
    }

    fun setNonRepeatRemindInfo(enable: Boolean, type: Int) {
        lifecycleScope?.launch {
            setNonRepeatRemindInfoBlock(enable, this@SystemNotificationViewModel,type)
        }
    }
}
