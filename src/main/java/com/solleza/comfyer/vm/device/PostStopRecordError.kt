/*
 * Reports a failed stop-record by posting a ResponseBean with status -1 to stopRecordClickResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

internal fun DeviceLivePanelViewModel.postStopRecordError() {
    stopRecordClickResult.postValue(ResponseBean<Any>().also { it.status = -1 })
}
