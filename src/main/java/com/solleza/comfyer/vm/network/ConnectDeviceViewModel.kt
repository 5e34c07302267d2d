/*
 * Runs two once-per-second counters and publishes each tick to LiveData for observers. Both
 * counters store their coroutine in one shared job field, so either stop method cancels only the
 * counter started last.
 */
package com.solleza.comfyer.vm.network

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ConnectDeviceViewModel : BaseViewModel() {

    val mTimer = MutableLiveData<Int>()

    val mStepTimer = MutableLiveData<Int>()

    private var mTimerJob: Job? = null

    /**
     * 步骤刷新
     */
    fun startStepAnima() {
        // If lifecycleScope is null, nothing runs and mTimerJob becomes null.
        mTimerJob = lifecycleScope?.launch {
            flow {
                // Inclusive range: 17 values, 0 through 16, one second apart.
                for (time in 0..16) {
                    emit(time)
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO)
                .onStart {}
                .onCompletion {}
                .collect {
                    mStepTimer.value = it
                }
        }
    }

    fun startTiming() {
        mTimerJob = lifecycleScope?.launch {
            flow {
                var time = AppConfig.DISTRIBUTION_NETWORK_TIMEOUT
                // A timeout of 60 emits 60, 59, … 0, which is 61 values. A negative timeout emits
                // nothing.
                while (time >= 0) {
                    emit(time)
                    // Only emission runs on the IO dispatcher. Collecting and the LiveData writes
                    // stay on the launching scope's dispatcher.
                    delay(1000)
                    time--
                }
            }.flowOn(Dispatchers.IO)
                .onStart {}
                .onCompletion {}
                .collect {
                    mTimer.value = it
                }
        }
    }

    fun stopStepTiming() {
        mTimerJob?.cancel()
    }

    fun stopTiming() {
        mTimerJob?.cancel()
    }
}
