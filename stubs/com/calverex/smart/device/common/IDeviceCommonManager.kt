// Stand-in for the IoT SDK interface IDeviceCommonManager: the members that DeviceCommonManager
// implements.
package com.calverex.smart.device.common

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.common.bean.ConfigBean
import com.calverex.smart.device.common.bean.ValueAddedUrlBean
import com.calverex.smart.home.sdk.bean.ProductRefBean

import java.util.ArrayList

interface IDeviceCommonManager {
    fun getServiceAgreement(resultListener: Business.ResultListener<JSONObject?>)

    fun getConfig(resultListener: Business.ResultListener<ConfigBean?>)

    fun getProductConfig(
        productIds: String,
        gId: Long,
        resultListener: Business.ResultListener<ArrayList<ProductRefBean?>?>
    )

    fun getValueAddedUrl(
        bizCode: String,
        resultListener: Business.ResultListener<ArrayList<ValueAddedUrlBean?>?>
    )

    fun onDestroy()
}
