package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The steps that the timer list's `getAllTimerList` part names: the loading delay and the device's
 * timers, each handing on to the step of this package that does the same work.
 */
internal fun allTimerLoadingFlow(showLoading: Boolean): Flow<Int> = flow { emitAfterLoadingDelay(showLoading) }

/**
 * The single 0 only starts the collector. It is handed this flow's collector and emits the timers
 * into it.
 */
internal fun timerListFromAllTimerList(devId: String): Flow<ResponseBean<ArrayList<TimingTaskBean>>> =
    flow { AllTimerListTransformCollector(this, devId).emit(0) }
