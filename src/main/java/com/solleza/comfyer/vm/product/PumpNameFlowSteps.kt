package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The steps of the pump list's rename part (`runRequestAlterPumpName`), as
 * `AddPumpDeviceListViewModel.requestAlterPumpName` runs them: the row's position starts the
 * rename, and the result, a failure as status -1, goes to the page with that position.
 */

internal fun AddPumpDeviceListViewModel.alterPumpNameSource(position: Int): Flow<Int> = flow { emit(position) }

/**
 * The failing row's position goes back with the message, so the page can tell which rename failed.
 */
internal fun AddPumpDeviceListViewModel.pumpNameCatchHandler(position: Int): suspend FlowCollector<ResponseBean<String>>.(Throwable) -> Unit =
    {
        mResultAlterNameLiveData.value = ResponseBean<String>().apply {
            status = -1
            this.position = position
            message = it.message
        }
    }

/**
 * This rename shows no dialog, so start and completion do nothing.
 */
internal fun AddPumpDeviceListViewModel.pumpNameStartHandler(): suspend FlowCollector<ResponseBean<String>>.() -> Unit = {}

internal fun AddPumpDeviceListViewModel.pumpNameCompletionHandler(): suspend FlowCollector<ResponseBean<String>>.(Throwable?) -> Unit = {}

/**
 * Successes go to the same LiveData as failures, unchanged.
 */
internal fun PumpNameResultCollector(model: AddPumpDeviceListViewModel) =
    FlowCollector<ResponseBean<String>> { model.mResultAlterNameLiveData.value = it }
