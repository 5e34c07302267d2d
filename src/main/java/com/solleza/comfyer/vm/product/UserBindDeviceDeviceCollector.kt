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

            ThingHomeSdk.newHomeInstance(value)
                .getHomeDetail(object : IThingHomeResultCallback {
                    override fun onSuccess(bean: HomeBean?) {

                        val userDeviceBeanList = ArrayList<UserDeviceBean>()

                        //给设备列表添加对应的数据
                        bean?.deviceList?.forEach { deviceBean ->
                            val productUrl: String? = model.productMap[deviceBean.productId]

                            val userDeviceBean = UserDeviceBean()
                            userDeviceBean.homeId = value
                            userDeviceBean.deviceId = deviceBean.devId
                            userDeviceBean.productId = deviceBean.productId
                            userDeviceBean.productKey = deviceBean.productKey
                            userDeviceBean.deviceName = deviceBean.name
                            userDeviceBean.name = deviceBean.name
                            userDeviceBean.iconUrl = deviceBean.iconUrl
                            userDeviceBean.productUrl = productUrl
                            userDeviceBean.onLine = deviceBean.isOnline
                            // Devices not marked single are treated as shared with this user.
                            userDeviceBean.isShare = !deviceBean.isSingle
                            userDeviceBeanList.add(userDeviceBean)


                        }

                        val resultBean: ResponseBean<ArrayList<UserDeviceBean>> =
                            ResponseBean<ArrayList<UserDeviceBean>>().apply {
                                status = 200
                                data = userDeviceBeanList
                            }
                        cot.resume(resultBean)

                    }

                    override fun onError(code: String?, error: String?) {
                        val resultBean: ResponseBean<ArrayList<UserDeviceBean>> = ResponseBean<ArrayList<UserDeviceBean>>().apply {
                            // An unparseable or null code becomes -1; data stays unset.
                            status = code?.toIntOrNull() ?: -1
                            msg = error
                        }
                        cot.resume(resultBean)
                    }
                })


        }
        collector.emit(responseBean)
    }
}
