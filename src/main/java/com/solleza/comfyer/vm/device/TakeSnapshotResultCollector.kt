/*
 * Terminal collector that logs its current thread and passes only each response's status, without
 * the file data, to the model's takeSnapshotResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class TakeSnapshotResultCollector(private val model: CameraPlaybackViewModel) : FlowCollector<ResponseBean<LocalFileBean>> {
    override suspend fun emit(value: ResponseBean<LocalFileBean>) {
        LogUtils.e("thread = ${Thread.currentThread().name}")
        model.takeSnapshotResult.postValue(ResponseBean<Any>().apply { status = value.status })
    }

}
