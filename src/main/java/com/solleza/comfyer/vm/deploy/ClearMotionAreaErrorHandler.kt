/*
 * Turns any failure in the clear-motion-area flow into a ResponseBean with status -1. It writes
 * that bean to setSwitchResult, the field the success collector also fills.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 清除运动区域流程的异常处理。
 */
class ClearMotionAreaErrorHandler (private val model: MotionAreaSettingViewModel): suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {
    /**
     * The collector is not used. Nothing is emitted downstream, and the failure reaches the UI
     * only through setSwitchResult.
     */
    override suspend fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable
    ) {
        // 统一异常处理，返回失败
        val errorBean = ResponseBean<Any>().also { it.status = -1 }
        // 失败时通过 setSwitchResult 通知设置结果
        model.setSwitchResult.value = errorBean
    }
}
