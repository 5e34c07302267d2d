/*
 * Holds the timer-list LiveData a screen observes and starts each request on lifecycleScope. For
 * the all-timers request, getAllTimerListTask builds a single-shot flow: a trigger value, the SDK
 * lookup, mapping of failures, showing and dismissing the loading dialog, and the final write into
 * getAllTimerListResult.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class TimingListViewModel: BaseViewModel() {
    private var mAppService: AppService?=null
    val getTimerListResult = MutableLiveData<ResponseBean<ArrayList<TimingTaskBean>>>()
    val getAllTimerListResult = MutableLiveData<ResponseBean<ArrayList<TimingTaskBean>>>()
    fun getTimerList(category: String?,devId:String,showLoading:Boolean=true){
        lifecycleScope?.launch {
            getTimerListTask(category,devId,this@TimingListViewModel,showLoading)
        }
    }
    fun initService(appService: AppService?){
        mAppService = appService
    }
    fun updateCategoryTimerStatus(
        category: String?,
        devId: String,
        state: TimerUpdateEnum
    ){
        lifecycleScope?.launch {
            updateCategoryTimerStatusTask(category,devId,state,this@TimingListViewModel)
        }
    }

    fun getAllTimerList(devId: String,showLoading: Boolean=true) {
        // If lifecycleScope is null, nothing is launched and getAllTimerListResult is never
        // updated.
        lifecycleScope?.launch {
            getAllTimerListTask(showLoading,devId,this@TimingListViewModel)
        }
    }
}

// Loads every timer of the device and publishes the result, failures as status -1.
private suspend fun getAllTimerListTask(showLoading: Boolean, devId: String, viewModel: TimingListViewModel) {
    // onStart runs before the trigger flow, so the dialog appears before the delay. catch sits
    // after transform, so an SDK error becomes the status -1 result and skips the collector.
    // onCompletion follows catch, so the dialog is dismissed on success, failure or cancellation.
    flow<Int> { emitAfterLoadingDelay(showLoading) }
        .transform<Int, ResponseBean<ArrayList<TimingTaskBean>>> {
            // The trigger value is passed through, but the lookup ignores it.
            AllTimerListTransformCollector(this, devId).emit(it)
        }
        .catch { viewModel.setAllTimerListFailure() }
        .onStart { viewModel.showAllTimerListLoading(showLoading) }
        .onCompletion { viewModel.dismissAllTimerListLoading(showLoading) }
        .collect(AllTimerListResultCollector(viewModel))
}
