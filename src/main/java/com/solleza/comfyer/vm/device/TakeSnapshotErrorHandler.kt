/*
 * Reports a snapshot failure by posting a response with status -1 to the model's
 * takeSnapshotResult, the field TakeSnapshotResultCollector fills on the normal path.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class TakeSnapshotErrorHandler(private val model: CameraPlaybackViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<LocalFileBean>>, e: Throwable) {
        model.takeSnapshotResult.postValue(ResponseBean<Any>().apply {
            status = -1
        })
    }
}
