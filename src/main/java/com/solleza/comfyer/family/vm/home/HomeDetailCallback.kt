/*
 * Adapts the home-detail callback to a suspended coroutine. Failures resume it with a
 * TuyaErrorException carrying the code and message, and successes resume it with a ResponseBean.
 */
package com.solleza.comfyer.family.vm.home

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class HomeDetailCallback(
    private val continuation: CancellableContinuation<ResponseBean<HomeBean>>
) : IThingHomeResultCallback {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess(bean: HomeBean?) {
        val resp = ResponseBean<HomeBean>()
        // Status 200 is set here to mark success; the bean may be null and is passed through as it
        // is.
        resp.status = 200
        resp.data = bean
        continuation.safeResume(resp)
    }
}
