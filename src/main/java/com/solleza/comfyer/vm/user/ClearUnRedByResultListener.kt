package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlinx.coroutines.CancellableContinuation

/**
 * This is the first-attempt listener for clearing all unread marks. It turns the SDK callback into
 * a ResponseBean that resumes the waiting coroutine.
 */
class ClearUnRedByResultListener constructor(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
    ) : Business.ResultListener<Boolean> {
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: Boolean?,
        apiName: String?
    ) {
        // Failure logs the raw result and resumes with status -1. clearAllUnRedMessage then
        // retries once with the other listener.
        LogUtils.e("clearUnRedMessage  error->" + bizResponse?.result)
        var mErrorResult :ResponseBean<Any> = ResponseBean()
        mErrorResult.status = -1
        continuation.safeResume(mErrorResult)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: Boolean?,
        apiName: String?
    ) {
        LogUtils.e("clearUnRedMessage onSuccess")
        var mSuccessResult :ResponseBean<Any> = ResponseBean()
        mSuccessResult.status = 200
        // data holds the SDK's Boolean result, which may be null.
        mSuccessResult.data = bizResult
        continuation.safeResume(mSuccessResult)
    }

}
