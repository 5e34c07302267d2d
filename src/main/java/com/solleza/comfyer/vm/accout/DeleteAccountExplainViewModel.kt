/*
 * Counts down from 7 to 0, one step per second, and publishes each number to timeChange.
 * startTimer launches the flow in lifecycleScope and keeps its Job so that stopTimer can cancel
 * it.
 */
package com.solleza.comfyer.vm.accout

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DeleteAccountExplainViewModel: BaseViewModel() {

    private var mCountdownJob: Job? = null

    val timeChange = MutableLiveData<Int>()

    //启动倒计时
    fun startTimer() {
        // Without a scope nothing is launched, and timeChange keeps its last value.
        if (lifecycleScope == null) return
        val countdownFlow = flow {
            // Emits 7, 6, … 0, which is eight values one second apart. After 0 there is one more 1
            // s delay before the flow completes.
            for (i in 7 downTo 0) {
                emit(i)
                delay(1000L)
            }
        }
        // flowOn moves only the emitting loop to IO, while onEach runs in the collecting scope's
        // context.
        mCountdownJob = countdownFlow
            .flowOn(Dispatchers.IO)
            .onStart {

            }
            .onCompletion {

            }
            .onEach{
                timeChange.value = it
            }
            .launchIn(lifecycleScope!!)
    }

    //停止倒计时
    fun stopTimer() {
        mCountdownJob?.cancel()
    }

}
