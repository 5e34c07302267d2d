/*
 * Reports a failed clarity change by posting a status -1 response to setVideoClarityResult; the
 * collector and the exception go unused.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

private suspend fun DeviceLivePanelViewModel.onSetVideoClarityError(
    collector: FlowCollector<ResponseBean<Int>>,
    e: Throwable
) {
    setVideoClarityResult.postValue(ResponseBean<Int>().apply { status = -1 })
}
