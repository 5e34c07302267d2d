/*
 * For each upstream Int, waits until the SDK reports the result of publishing to motion_area. It
 * then forwards that ResponseBean to the downstream collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ClearMotionAreaTransformCollector (private val collector: FlowCollector<ResponseBean<Any>>, private val model: MotionAreaSettingViewModel, private val jsonStr: String? ) : FlowCollector<Int> {

    /**
     * 将 jsonStr 发布到 motion_area DP，并把发布结果发射给下游。
     *
     * @param value 上游发射的值，未使用
     */
    override suspend fun emit(value: Int) {
        // mAppService and jsonStr are both force-unwrapped, so a null in either one throws
        // NullPointerException, which propagates out of the flow.
        val emitValue = suspendCancellableCoroutine { continuation ->
            model.mAppService!!.publishDps(
                "motion_area",
                jsonStr!!,
                ClearMotionAreaResultCallback(model,continuation)
            )
        }
        // This line runs only on success. On error, the continuation resumes with a
        // TuyaErrorException and the emit is skipped.
        collector.emit(emitValue)
    }
}
