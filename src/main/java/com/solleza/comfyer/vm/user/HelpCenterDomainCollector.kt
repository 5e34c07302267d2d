/*
 * For each upstream Int, runs one help-center domain lookup and forwards the resulting
 * ResponseBean downstream. The Int itself is ignored and only triggers the lookup.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class HelpCenterDomainCollector(
    private val downstream: FlowCollector<ResponseBean<String>>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Suspends until the callback resumes it, and an onError resumption throws here, so
        // nothing is emitted.
        val responseBean = suspendCancellableCoroutine<ResponseBean<String>> { continuation ->
            ThingHomeSdk.getUserInstance()
                .queryDomainByBizCodeAndKey(
                    "help_center",
                    "main_page",
                    HelpCenterDomainCallback(continuation)
                )
        }
        downstream.emit(responseBean)
    }
}
