/*
 * Ignores the value of each upstream item and instead runs one home-list query on ThingHomeSdk for
 * it. It suspends until the callback fires and then emits the ResponseBean downstream. Success
 * gives status 200 with the SDK's list. Failure is resumed normally rather than thrown, so the
 * next stage sees a non-200 status and can fall back.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class UserBindDeviceHomeCollector<T>(private val collector: FlowCollector<ResponseBean<List<HomeBean>>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {

        val responseBean = suspendCancellableCoroutine<ResponseBean<List<HomeBean>>> { cot ->

            val resultBean: ResponseBean<List<HomeBean>> = ResponseBean()
            ThingHomeSdk.getHomeManagerInstance().queryHomeList(object : IThingGetHomeListCallback {
                override fun onSuccess(homeBeans: MutableList<HomeBean>?) {
                    resultBean.status = 200
                    resultBean.data = homeBeans
                    cot.resume(resultBean)
                }

                override fun onError(errorCode: String?, error: String?) {
                    // A null or non-numeric code, such as "abc", becomes -1.
                    resultBean.status = errorCode?.toIntOrNull() ?: -1
                    resultBean.data = null
                    resultBean.message = error
                    cot.resume(resultBean)
                }
            })

        }
        collector.emit(responseBean)
    }
}
