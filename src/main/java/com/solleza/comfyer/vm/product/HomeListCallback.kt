/*
 * Adapts the SDK's home-list callback to a suspended coroutine: each outcome is written into the
 * given ResponseBean, which is then resumed on the continuation. queryHome later hands this same
 * bean to HomeResultCallback.
 */
package com.solleza.comfyer.vm.product

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import kotlinx.coroutines.CancellableContinuation

class HomeListCallback(
    private val continuation: CancellableContinuation<ResponseBean<List<HomeBean>>>,
    private val bean: ResponseBean<List<HomeBean>>,
) : IThingGetHomeListCallback {

    override fun onError(errorCode: String?, error: String?) {
        LogUtils.e("获取家庭失败   errorCode=$errorCode error=$error")
        // Failure sets status -1 with the SDK message and code and leaves data as it was.
        bean.apply {
            status = -1
            message = error
            msgCode = errorCode
        }
        safeResume(continuation, bean)
    }

    /**
     * The parameter shadows the bean field, so this.bean is the response being filled: status 200,
     * with the SDK list, possibly null, as data.
     */
    override fun onSuccess(bean: List<HomeBean>?) {
        LogUtils.e("获取家庭成功  ${Gson().toJson(bean)}")
        this.bean.apply {
            status = 200
            data = bean
        }
        safeResume(continuation, this.bean)
    }

}
