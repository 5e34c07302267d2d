/*
 * Turns each home id from the upstream flow into a device-list response. A zero or negative id
 * yields status -1 without calling the SDK. Any other id fetches that home's details from
 * ThingHomeSdk and maps each device to a UserDeviceBean. The callback-based SDK call is wrapped in
 * suspendCancellableCoroutine, so each response is emitted in the order the ids arrive. Product
 * URLs come from the model's productMap and the user id from mUserId, so both should be filled
 * before collection starts.
 */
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
import kotlin.coroutines.resumeWithException
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.error.TuyaErrorException

class UserBindDeviceDeviceCollector<T>(
    private val collector: FlowCollector<ResponseBean<ArrayList<UserDeviceBean>>>,
    private val model: ProductListViewModel
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException unless each upstream value is a Long; after
        // it, value is smart-cast, so the comparison and the homeId assignment compile.
        value as Long
        // A zero or negative id means no home is selected; UserBindDeviceSelectCollector emits 0L
        // when the home list failed or was empty, and that value ends up here.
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
        // Suspends emit until one of the SDK callbacks resumes the continuation; if the coroutine
        // is cancelled, the wait is dropped.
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
                            userDeviceBean.devId = deviceBean.devId
                            userDeviceBean.productId = deviceBean.productId
                            userDeviceBean.productKey = deviceBean.productKey
                            userDeviceBean.devName = deviceBean.name
                            userDeviceBean.devName = deviceBean.name
                            userDeviceBean.iconUrl = deviceBean.iconUrl
                            userDeviceBean.productUrl = productUrl
                            userDeviceBean.onLine = deviceBean.isOnline
                            // A device whose isSingle is false is marked as shared.
                            userDeviceBean.isShare = !deviceBean.isSingle
                            // The Home tab draws and opens each device by its kind, and Room keeps
                            // it under the user.
                            userDeviceBean.flag = if (deviceBean.productId == DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG) DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING else DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA
                            userDeviceBean.userId = model.mUserId
                            userDeviceBeanList.add(userDeviceBean)


                        }

                        // A null HomeBean or a null device list still gives status 200, with an
                        // empty list.
                        val resultBean: ResponseBean<ArrayList<UserDeviceBean>> =
                            ResponseBean<ArrayList<UserDeviceBean>>().apply {
                                status = 200
                                data = userDeviceBeanList
                            }
                        cot.resume(resultBean)

                    }

                    override fun onError(code: String?, error: String?) {
                        val resultBean: ResponseBean<ArrayList<UserDeviceBean>> = ResponseBean<ArrayList<UserDeviceBean>>().apply {
                            status = code?.toIntOrNull() ?: -1
                            message = error
                        }
                        // Thrown for the error handler, which reports a lost session for the
                        // re-login dialog.
                        cot.resumeWithException(TuyaErrorException(code, error))
                    }
                })


        }
        // This line runs only after success; an SDK error throws out of emit before it is reached.
        collector.emit(responseBean)
    }
}
