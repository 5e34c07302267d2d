/*
 * Adapts the home-list SDK callback to a suspended coroutine. A failure is logged and resumes the
 * coroutine with a TuyaErrorException. On success, the caller-supplied response bean gets status
 * 200 and the returned homes, and the coroutine resumes with that same bean.
 */
package com.solleza.comfyer.vm.product

import com.google.gson.Gson
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class HomeListCallback(
    private val continuation: CancellableContinuation<ResponseBean<List<HomeBean>>>,
    private val bean: ResponseBean<List<HomeBean>>
) : IThingGetHomeListCallback {
    override fun onError(errorCode: String?, error: String?) {
        LogUtils.e("获取家庭失败   errorCode=$errorCode error=$error")
        continuation.resumeWithException(TuyaErrorException(errorCode, error))
    }

    override fun onSuccess(homeBeans: MutableList<HomeBean>?) {
        LogUtils.e("获取家庭成功  ${Gson().toJson(homeBeans)}")
        bean.status = 200
        // A null list from the SDK is stored as it is, so callers can receive null data under a
        // 200 status.
        bean.data = homeBeans
        continuation.safeResume(bean)
    }

}
