/*
 * Each upstream value suspends the collector until the callback resumes it with the lookup result,
 * and that result is then forwarded downstream, so values are handled one at a time.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class HelpCenterTransformCollector(
    private val downstream: FlowCollector<ResponseBean<String>>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Each upstream value triggers a lookup of the help center main page domain
        val callback = suspendCancellableCoroutine<ResponseBean<String>> { continuation ->
            ThingHomeSdk.getUserInstance()
                .queryDomainByBizCodeAndKey(
                    "help_center",
                    "main_page",
                    HelpCenterResultCallback(continuation)
                )
        }
        // This runs only after the continuation resumes, so downstream never sees a value before
        // its lookup completes.
        downstream.emit(callback)
    }
}
