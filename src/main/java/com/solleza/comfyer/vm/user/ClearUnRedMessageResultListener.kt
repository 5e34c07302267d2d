/*
 * Adapts the Business.ResultListener callback into a coroutine result. Each callback builds a
 * ResponseBean and passes it to safeResume on the waiting continuation.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlinx.coroutines.CancellableContinuation

/**
 * Both message collectors use this listener. Failure gives status -1 with no data set. Success
 * gives status 200 with bizResult as data.
 */
class ClearUnRedMessageResultListener(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : Business.ResultListener<Boolean> {

    override fun onFailure(businessResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        LogUtils.e("clearUnRedMessage error->${businessResponse?.errorMsg}")
        val responseBean = ResponseBean<Any>()
        responseBean.status = -1
        continuation.safeResume(responseBean)
    }

    override fun onSuccess(businessResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        LogUtils.e("clearUnRedMessage onSuccess")
        val responseBean = ResponseBean<Any>()
        responseBean.status = 200
        // bizResult is nullable, so data can be null even on success.
        responseBean.data = bizResult
        continuation.safeResume(responseBean)
    }
}
