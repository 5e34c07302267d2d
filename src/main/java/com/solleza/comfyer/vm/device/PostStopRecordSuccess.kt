/*
 * Reports a successful stop-record by posting a ResponseBean with status 200 to
 * stopRecordClickResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

internal fun DeviceLivePanelViewModel.postStopRecordSuccess() {
    stopRecordClickResult.postValue(ResponseBean<Any>().also { it.status = 200 })
}
