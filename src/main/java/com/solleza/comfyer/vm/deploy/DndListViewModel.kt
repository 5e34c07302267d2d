/*
 * Holds LiveData results for do-not-disturb screens and starts each request as a coroutine on
 * lifecycleScope. Each request hands this model to a top-level block function that does the work.
 * The switch-change block wraps its call in a flow whose start and completion hooks show and
 * dismiss a dialog on the model. That flow sends failures to the model's error handler and is
 * collected by DndSwitchCollector.
 */
package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class DndListViewModel : BaseViewModel() {

    val getDndInfoResult = MutableLiveData<ResponseBean<Any>>()
    fun getDndInfo(isOpenProgress: Boolean = true) {
        // Because of the ?. call, nothing is launched and getDndInfoBlock is never called while
        // lifecycleScope is null.
        lifecycleScope?.launch {
            getDndInfoBlock(isOpenProgress, this@DndListViewModel)
        }
    }

    val dndSwitch = MutableLiveData<ResponseBean<Boolean>>()

    val dndListResult = MutableLiveData<ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>>()

    val changeTimeDndSwitchResult = MutableLiveData<ResponseBean<Boolean>>()
    fun changeTimeDndSwitch(isOpen: Boolean) {
        lifecycleScope?.launch {
            changeTimeDndSwitchBlock(isOpen, this@DndListViewModel)
        }
    }


    val removeDNDWithTimerIdResult = MutableLiveData<ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>>()
    fun removeDNDWithTimerId(tId: Long) {
        lifecycleScope?.launch {
            removeDNDWithTimerIdBlock(tId, this@DndListViewModel)
        }
    }


}

// Waits for the loading animation, then switches do-not-disturb and publishes the result.
internal suspend fun changeTimeDndSwitchBlock(isOpen: Boolean, model: DndListViewModel) {
    // onStart runs before this body. Since catch sits upstream of onCompletion, the dialog is
    // dismissed whether the body ends normally or after an error was handled.
    flow<ResponseBean<Boolean>> {
        transformDndSwitch(flow<Int> { emitLoading() }, isOpen)
    }.catch { model.handleChangeTimeDndSwitchError() }
        .onStart { model.showChangeTimeDndSwitchDialog() }
        .onCompletion { model.dismissChangeTimeDndSwitchDialog() }
        .collect(DndSwitchCollector(model))
}
