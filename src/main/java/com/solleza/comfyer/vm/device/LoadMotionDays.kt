/*
 * Loads the days with motion records for one device in a given year and month, and sends the
 * result through a flow pipeline. The pipeline builds its source on Main, turns each emitted Int
 * into a response on IO, bounds the run with a timeout, sends errors to a handler, and wraps the
 * run with start and completion handlers before the result collector receives it.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transform

internal suspend fun DeviceLiveMessageListViewModel.loadMotionDays(
    showLoading: Boolean,
    deviceId: String,
    year: Int,
    month: Int
) {
    // The source comes from queryMotionDaysByMonthLoading(showLoading) and runs on Main.
    // MotionDaysCollector runs on IO with the device, year and month. The timeout error and any
    // upstream exception go to motionDaysErrorHandler. The start and completion handlers both get
    // showLoading.
    flow(queryMotionDaysByMonthLoading(showLoading))
        .flowOn(Dispatchers.Main)
        .transform<Int, ResponseBean<List<String>>> { value ->
            MotionDaysCollector(this, deviceId, year, month, this@loadMotionDays)
                .emit(value)
        }
        .flowOn(Dispatchers.IO)
        .timeout(AppConfig.FLOW_TIMEOUT)
        .catch(motionDaysErrorHandler(this))
        .onStart(motionDaysStartHandler(showLoading, this))
        .onCompletion(motionDaysCompletionHandler(showLoading, this))
        .collect(MotionDaysResultCollector(this))
}
