/*
 * Ignores each upstream Int value. For each one, it suspends on a help-center domain lookup, then
 * emits the resulting response to the downstream collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * transform 内部 collect 体：
 * 1. 丢弃上游的数字结果
 * 2. 查询帮助中心域名
 * 3. emit 到下游
 */
internal class HelpCenterTransformCollector(
    private val collector: FlowCollector<ResponseBean<String>>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Suspends until the callback resumes. A callback error surfaces here as an exception, so
        // nothing is emitted for that value.
        val url = suspendCancellableCoroutine<ResponseBean<String>> { continuation ->
            ThingHomeSdk.getUserInstance()
                .queryDomainByBizCodeAndKey("help_center", "main_page", HelpCenterDomainCallback(continuation))
        }
        collector.emit(url)
    }
}
