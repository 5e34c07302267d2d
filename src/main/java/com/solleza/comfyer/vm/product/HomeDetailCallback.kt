/*
 * Bridges the home-detail SDK callback to a suspended coroutine. An error resumes the coroutine
 * with a TuyaErrorException. On success, each device in the returned home becomes a UserDeviceBean
 * tagged with the view model's user id and the requested home id, and the coroutine resumes with a
 * status-200 response wrapping that list.
 */
package com.solleza.comfyer.vm.product

import com.google.gson.Gson
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class HomeDetailCallback(
    private val model: ProductListViewModel,
    private val continuation: CancellableContinuation<ResponseBean<ArrayList<UserDeviceBean>>>,
    private val selectHomeId:Long
) : IThingHomeResultCallback {
    override fun onError(errorCode: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException(errorCode,error))
    }

    override fun onSuccess(bean: HomeBean?) {
        LogUtils.e("getHomeDetail->bean?.deviceList=" + Gson().toJson(bean?.deviceList) + "，HomeBean=" + bean+",userId=${model.mUserId}")
        // A null bean or a null device list leaves this list empty, so success still yields a 200
        // response with an empty list.
        val userDeviceList = java.util.ArrayList<UserDeviceBean>()
        bean?.deviceList?.forEach {
            val userDeviceBean = UserDeviceBean()
            userDeviceBean.devId = it.devId
            userDeviceBean.productId = it.productId
            userDeviceBean.ip = it.ip
            userDeviceBean.userId = model.mUserId
            // Each device is stamped with the time of this conversion, not with a time taken from
            // the SDK.
            userDeviceBean.addTime = System.currentTimeMillis()
            userDeviceBean.ownerId = it.ownerId
            // The home id given to this callback is used, not anything read from the returned
            // bean.
            userDeviceBean.homeId = selectHomeId
            userDeviceBean.mac = it.mac
            userDeviceBean.devName= it.name
            // Only an exact product-id match with the pumping tag gets the pumping flag; every
            // other device is flagged as Tuya.
            if (it.productId == DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG) {
                userDeviceBean.flag=DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING
            } else {
                userDeviceBean.flag=DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA
            }
            userDeviceList.add(userDeviceBean)
        }
        val response=ResponseBean<ArrayList<UserDeviceBean>>()
        response.status=200
        response.data=userDeviceList
        continuation.safeResume(response)
    }
}
