/*
 * Turns each Int from upstream into a help center main page lookup through the SDK, suspending
 * until the callback resumes, then passes the response downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 打开帮助中心
 */
class OpenHelpCenterCollector(
    private val collector: FlowCollector<ResponseBean<String>>
) : FlowCollector<Int> {

    /**
     * The emitted value itself is ignored; every emission starts one query.
     */
    override suspend fun emit(value: Int) {
        // 查询帮助中心主页地址，结果由回调恢复协程
        val result = suspendCancellableCoroutine<ResponseBean<String>> { continuation ->
            ThingHomeSdk.getUserInstance().queryDomainByBizCodeAndKey(
                "help_center",
                "main_page",
                HelpCenterCallback(continuation)
            )
        }
        collector.emit(result)
    }
}
