/*
 * Extends SystemNotificationViewModel with a coroutine flow that reads the device's TM status,
 * then writes back TM info that either sets a non-repeat reminder duration or turns it off. Status
 * is fetched on the IO dispatcher and parsed. The update is built from that status and sent. Any
 * thrown error becomes a failure response, and progress and outcome are shown as toasts through
 * _uiStateEffect.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.viewModelScope
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * 更新在约定时间内,不提示告警/告知信息状态
 * @param isOn Boolean 是否开启
 * @param noRepeatRemindDuration Int 时长（可计算）
 */
fun SystemNotificationViewModel.setNonRepeatRemindInfo(isOn: Boolean, noRepeatRemindDuration: Int) {
    viewModelScope.launch {
        flow {
            // 获取设备运行状态
            emit(getTMStatus(deviceSN))
        }.flowOn(Dispatchers.IO).transform {
            // An Exception result is rethrown, so the catch stage below turns it into a failure
            // response.
            when (it) {
                is ResponseBean -> {
                    // The status version is kept because both update payloads send it back.
                    val tmStatus: TMInfoStatus = gson.fromJson(it.data, TMInfoStatus::class.java)
                    emit(isOn to tmStatus)
                }
                is Exception -> {
                    // 这个接口请求失败
                    throw it
                }
            }
        }.flowOn(Dispatchers.Main).transform { (on, tmStatus) ->
            // 如果是开启状态,进行新的非重复提醒信息上传
            if (on) {
                // When on, the requested duration goes out unchanged, so 30 is sent as
                // noRepeatRemindFrequency 30.
                val t3Info = TMInfoBean(
                    sn = deviceSN,
                    version = tmStatus.version,
                    noRepeatRemindFrequency = noRepeatRemindDuration
                )
                val json = gson.toJson(t3Info)
                emit(setTMInfo(
                    sn = deviceSN,
                    data = json
                ))
            } else {
                // When off, noRepeatRemindDuration is ignored: the flag is 1 and the frequency is
                // forced to 0.
                val tinfoBean = TMInfoBean(
                    sn = deviceSN,
                    version = tmStatus.version,
                    isIdentifyNoRepeatRemind = 1,
                    noRepeatRemindFrequency = 0
                )
                emit(setTMInfo(
                    sn = deviceSN,
                    data = gson.toJson(tinfoBean)
                ))
            }
        }.flowOn(Dispatchers.Main).catch {
            // 请求失败
            emit(ResponseBean(loopCode.negativeObserverStopEndCode, "Error"))
        }.onStart {
            _uiStateEffect.showToast("Task start")
        }.onCompletion {
            // This runs on success and on failure, so the start toast is always dismissed.
            _uiStateEffect.dismissToast("Task end")
        }.collect {
            // A caught failure arrives with message "Error" and is shown as "Error:" followed by
            // its code.
            it.handleResponse(
                action = {
                    _uiStateEffect.showToast("success")
                },
                error = { code, message ->
                    _uiStateEffect.showToast("$message:$code")
                }
            )
        }
    }
}
