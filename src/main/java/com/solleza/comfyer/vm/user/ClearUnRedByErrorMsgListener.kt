package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlinx.coroutines.CancellableContinuation

/**
 * This is the retry listener for clearing all unread marks. Its result is final, because no
 * further attempt follows.
 */
class ClearUnRedByErrorMsgListener constructor(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
    ) : Business.ResultListener<Boolean> {
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: Boolean?,
        apiName: String?
    ) {
        // The error message is logged instead of the result. Status -1 is published as-is to
        // clearUnRedResult.
        LogUtils.e("clearUnRedMessage  error->" + bizResponse?.errorMsg)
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
        mSuccessResult.data = bizResult
        // data holds the SDK's Boolean result, which may be null.
        continuation.safeResume(mSuccessResult)
    }

}
