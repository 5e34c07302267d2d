/*
 * Toggles the time-based do-not-disturb timer on a device and reports the outcome through
 * timeDndSwitch. A single trigger value starts the flow. The transform picks an action from the
 * current state and emits the state the switch should move to, and collect posts that state with
 * status 200. A loading dialog tagged "changeTimeDndSwitch" is shown on start and dismissed on
 * completion.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.viewModelScope
import com.solleza.hw.data.bean.LoadingChangeBean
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
 * 修改时间免打扰开关
 */
fun DndListViewModel.changeTimeDndSwitch(isOpen: Boolean) {
    viewModelScope.launch {
        flow {
            emit(0)
        }.flowOn(Dispatchers.IO)
            .transform {
                // Only the two content states act; any other state emits nothing, so collect posts
                // no result and only the dialog is dismissed.
                when (this@changeTimeDndSwitch.state) {
                    STATE_ON_CONTENT -> {
                        // Asking to open a switch that is already on is a no-op: nothing is
                        // emitted and no timer call is made.
                        if(isOpen)return@transform
                        DeviceTimerHelper.actionDisabled(
                            devId = devId,
                            ttid = TimerCode.TIME_ALARM_NOT_DISTURB,
                            timerId = timeDndModel.timerId
                        )
                        // Runs after the disable call, with the same timerId from timeDndModel.
                        DeviceTimerHelper.deviceDelControllerTimerTask(devId =devId , timerId =timeDndModel.timerId  )
                        // The new state is emitted but state itself is not assigned here;
                        // collect posts the emitted value.
                        emit(STATE_OFF_CONTENT)
                    }
                    STATE_OFF_CONTENT -> {
                        if(!isOpen)return@transform
                        DeviceTimerHelper.actionEnabled(
                            devId = devId,
                            ttid = TimerCode.TIME_ALARM_NOT_DISTURB,
                            timerId = timeDndModel.timerId
                        )
                        emit(STATE_ON_CONTENT)
                    }
                }
            }.flowOn(Dispatchers.Main)
            .catch {
                // Catches failures from the transform, such as a timer call throwing; no new state
                // is posted, only status -1 with the message.
                timeDndSwitch.postValue(
                    ResponseBean<Int>(
                        status = -1,
                        errorMessage = it.message ?: it.toString(),
                    )
                )
            }
            .onStart {
                loadingChange.showDialog.postValue(
                    LoadingChangeBean(
                        flag = "changeTimeDndSwitch",
                        title = "Changing"
                    )
                )
            }.onCompletion {
                // dismissDialog is posted on every completion; only a failure not already caught
                // reaches the error post below.
                loadingChange.dismissDialog.postValue(
                    LoadingChangeBean(
                        flag = "changeTimeDndSwitch",
                    )
                )
                it?.let {
                    timeDndSwitch.postValue(
                        ResponseBean<Int>(
                            status = -1,
                            errorMessage = it.message ?: it.toString(),
                        )
                    )
                }
            }.collect {
                timeDndSwitch.postValue(ResponseBean(status = 200, data = it))
            }
    }
}
