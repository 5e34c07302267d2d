/*
 * Fetches the timer list of one device through a flow and hands the result to TimingListViewModel.
 * The source from timerListSource runs on the IO dispatcher. Each value it emits starts one
 * getTimerList call on the main dispatcher, and that response is passed downstream. Errors go to
 * timerListError, the start and completion hooks receive showLoading and the model, and
 * timerListCollector consumes each response.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * 查询定时任务列表（上游在 IO 线程执行，SDK 查询在主线程执行）
 */
internal suspend fun CoroutineScope.getTimerListBlock(
    taskName: String,
    devId: String,
    model: TimingListViewModel,
    showLoading: Boolean,
) {
    flow(timerListSource())
            .flowOn(Dispatchers.IO)
            .transform {
                it.toInt()
                // suspendCancellableCoroutine turns the callback into a suspension that ends when
                // timerListCallback resumes it. An exception raised this way reaches the catch
                // operator below.
                val response = suspendCancellableCoroutine<ResponseBean<ArrayList<TimingTaskBean>>> { continuation ->
                    ThingHomeSdk.getTimerInstance()
                            .getTimerList(taskName, devId, TimerDeviceTypeEnum.DEVICE, timerListCallback(continuation))
                }
                emit(response)
            }
            .flowOn(Dispatchers.Main)
            .catch(timerListError(model))
            .onStart(timerListStart(showLoading, model))
            .onCompletion(timerListCompletion(showLoading, model))
            .collect(timerListCollector(model))
}
