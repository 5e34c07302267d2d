package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

/** Publishes the motion area DPS for each upstream value and forwards the service response downstream. */
class MotionAreaSettingCollector(
    private val downstream: FlowCollector<ResponseBean<Any>>,
    private val viewModel: MotionAreaSettingViewModel,
    private val jsonStr: String
) : FlowCollector<Any?> {
    /**
     * Each upstream value must be a Number or the cast throws; its converted int is discarded, so
     * the same jsonStr is published every time.
     */
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        // Suspends until PublishDpsCallback resumes it; mAppService being null throws inside the
        // block.
        val r = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            val service = viewModel.mAppService!!
            service.publishDps("motion_area", jsonStr, PublishDpsCallback(cont))
        }
        downstream.emit(r)
    }
}
