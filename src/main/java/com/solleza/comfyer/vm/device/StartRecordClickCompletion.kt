/*
 * Cleanup run whenever the record flow ends: it clears isStartRecording and asks the loading
 * dialog tagged "startRecord" to close.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class StartRecordClickCompletion(private val model: DeviceLivePanelViewModel) {
    /**
     * Neither the collector nor the cause is read, so the cleanup is the same after success and
     * after failure.
     */
    suspend fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>, throwable: Throwable?) {
        LogUtils.e(".............................................startRecordClick...........................................")
        model.isStartRecording = false
        model.loadingChange.dismissDialog.value = LoadingChangeBean().apply{
            flag = "startRecord"
        }
    }
}
