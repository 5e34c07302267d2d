/*
 * Adapts the SDK's single-home detail callback to a suspended coroutine by writing into the
 * ResponseBean it is given, often one already filled by an earlier call, then resuming with it.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.CancellableContinuation

class HomeResultCallback(
    private val continuation: CancellableContinuation<ResponseBean<List<HomeBean>>>,
    private val response: ResponseBean<List<HomeBean>>,
) : IThingHomeResultCallback {
    override fun onError(code: String?, errorMsg: String?) {
        response.apply {
            status = -1
            message = errorMsg
            msgCode = code
        }
        safeResume(continuation, response)
    }

    /**
     * Success leaves status untouched, keeping whatever an earlier call set, and replaces data
     * with a one-item list. A null home sets status -1 and keeps the old data.
     */
    override fun onSuccess(bean: HomeBean?) {
        if (bean == null) {
            response.status = -1
            safeResume(continuation, response)
        } else {
            response.data = mutableListOf(bean)
            safeResume(continuation, response)
        }
    }

}
