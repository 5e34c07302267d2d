/*
 * Implements IDeviceCommonManager by delegating each method, with its arguments unchanged, to the
 * one DeviceCommonBusiness built in init.
 */
package com.calverex.smart.device.common

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.common.bean.ConfigBean
import com.calverex.smart.device.common.bean.ValueAddedUrlBean
import com.calverex.smart.home.sdk.bean.ProductRefBean

import java.util.ArrayList

@Suppress("unused")
class DeviceCommonManager : IDeviceCommonManager {
    /**
     * Public and mutable. If it is set to null, every call below becomes a no-op and the listener
     * is never invoked.
     */
    var commonBusiness: DeviceCommonBusiness? = null

    init {
        commonBusiness = DeviceCommonBusiness()
    }

    override fun getServiceAgreement(resultListener: Business.ResultListener<JSONObject?>) {
        commonBusiness?.getServiceAgreement(resultListener)
    }

    override fun getConfig(resultListener: Business.ResultListener<ConfigBean?>) {
        commonBusiness?.getConfig(resultListener)
    }

    override fun getProductConfig(
        productIds: String, gId: Long,
        resultListener: Business.ResultListener<ArrayList<ProductRefBean?>?>
    ) {
        commonBusiness?.getProductConfig(productIds, gId, resultListener)
    }

    override fun getValueAddedUrl(
        bizCode: String,
        resultListener: Business.ResultListener<ArrayList<ValueAddedUrlBean?>?>
    ) {
        commonBusiness?.getValueAddedUrl(bizCode, resultListener)
    }

    /**
     * Releases the business, but the field still points to it afterward.
     */
    override fun onDestroy() {
        commonBusiness?.onDestroy()
    }
}
