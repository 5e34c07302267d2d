/*
 * Adapts a single-home result callback to the same list-shaped response the home-list query uses,
 * resuming the waiting continuation once for each outcome.
 */
package com.solleza.comfyer.vm.network

import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.CancellableContinuation

class HomeResultCallback(
    val continuation: CancellableContinuation<ResponseBean<MutableList<HomeBean>>>,
    val response: ResponseBean<MutableList<HomeBean>>
) : IThingHomeResultCallback {
    override fun onError(errorCode: String?, errorMsg: String?) {
        response.status = -1
        response.message = errorMsg
        response.msgCode = errorCode
        safeResume(continuation, response)
    }

    override fun onSuccess(bean: HomeBean?) {
        // A null home counts as failure with status -1 but leaves message and msgCode unset.
        if (bean == null) {
            response.status = -1
            safeResume(continuation, response)
        } else {
            // Success wraps the home in a one-element list, and status is not set here.
            response.data = mutableListOf<HomeBean>(bean)
            safeResume(continuation, response)
        }
    }
}
