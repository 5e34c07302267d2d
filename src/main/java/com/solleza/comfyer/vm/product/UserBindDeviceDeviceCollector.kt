package com.solleza.comfyer.vm.product

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class UserBindDeviceDeviceCollector<T>(
    private val collector: FlowCollector<ResponseBean<ArrayList<UserDeviceBean>>>,
    private val model: ProductListViewModel
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException unless upstream emits Long, for example the home id from the
        // select step.
        value as Long
        // Zero or negative ids, such as the 0 sent when no homes exist, give status -1 without any
        // SDK call.
        if (value <= 0) {
            //异常的情况
            val errorBean = ResponseBean<ArrayList<UserDeviceBean>>().apply {
                status = -1
                data = null
            }
            collector.emit(errorBean)
            return
        }
        LogUtils.e("准备获取当前家庭的设备数据：selectHomeId->$value")
        val responseBean = suspendCancellableCoroutine<ResponseBean<ArrayList<UserDeviceBean>>> { cot ->

            ThingHomeSdk.newHomeInstance(value).getHomeDetail(HomeDetailCallback(model, cot, value))
        }
        collector.emit(responseBean)
    }
}
