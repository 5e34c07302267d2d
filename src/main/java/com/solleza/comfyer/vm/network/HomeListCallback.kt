/*
 * Adapts the home-list query callback into a coroutine result: each outcome fills the shared
 * response and passes it to safeResume with the waiting continuation.
 */
package com.solleza.comfyer.vm.network

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import kotlinx.coroutines.CancellableContinuation

class HomeListCallback(
    val continuation: CancellableContinuation<ResponseBean<MutableList<HomeBean>>>,
    val response: ResponseBean<MutableList<HomeBean>>
) : IThingGetHomeListCallback {
    override fun onError(errorCode: String?, error: String?) {
        LogUtils.e(
            "获取家庭失败   errorCode=" + errorCode + " error=" + error
        )
        // Status -1 marks failure, and message and msgCode carry the callback's text and code,
        // either of which may be null.
        response.status = -1
        response.message = error
        response.msgCode = errorCode
        safeResume(continuation, response)
    }

    override fun onSuccess(bean: MutableList<HomeBean>?) {
        LogUtils.e("获取家庭成功  " + Gson().toJson(bean))
        // Status 200 marks success, and a null list is stored as it is.
        response.status = 200
        response.data = bean
        safeResume(continuation, response)
    }

}
