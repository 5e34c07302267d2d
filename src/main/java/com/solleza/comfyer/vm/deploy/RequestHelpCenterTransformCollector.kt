/*
 * Turns each upstream value into a new queryAllBizDomains request on the SDK user instance and
 * forwards the result downstream, so each upstream emission yields one ResponseBean<String>. Each
 * emit suspends until the callback answers, so requests run one at a time in upstream order.
 * Unlike the offline-reminder flows, SDK errors do not throw: they become a bean with status -1
 * and the error message.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Transform collector for requestHelpCenter - replaces each emission with the queryAllBizDomains result.
 */
class RequestHelpCenterTransformCollector(
    private val downstream: FlowCollector<ResponseBean<String>>
) : FlowCollector<Any?> {
    /**
     * The upstream value must be a Number, or the cast throws a ClassCastException before any
     * request is made.
     */
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        val result: ResponseBean<String> = suspendCancellableCoroutine { continuation ->
            val user = ThingHomeSdk.getUserInstance()
            val bizDomainsCallback = object : IThingResultCallback<String> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    val responseBean = ResponseBean<String>()
                    responseBean.status = -1
                    responseBean.message = errorMessage
                    safeResume(continuation, responseBean)
                }
                override fun onSuccess(result: String?) {
                    val responseBean = ResponseBean<String>()
                    responseBean.status = 200
                    // data holds the domain string exactly as the SDK returns it, which may be
                    // null.
                    responseBean.data = result
                    safeResume(continuation, responseBean)
                }
            }
            user.queryAllBizDomains(bizDomainsCallback)
        }
        downstream.emit(result)
    }
}
