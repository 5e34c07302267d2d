/*
 * Wraps four configuration endpoints. Each method builds ApiParams with an action and version, and
 * sets whether a session is needed. It then hands the params to the inherited async helper along
 * with the type the response should be parsed into.
 */
package com.calverex.smart.device.common

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.device.common.bean.ConfigBean
import com.calverex.smart.device.common.bean.ValueAddedUrlBean
import com.calverex.smart.home.sdk.bean.ProductRefBean

import java.util.ArrayList

class DeviceCommonBusiness : Business() {
    private val serviceAgreementApi = "thing.m.app.build.common.get"
    private val configApi = "thing.m.client.conf.get"

    fun getServiceAgreement(resultListener: ResultListener<JSONObject?>) {
        val apiParams: ThingApiParams = ApiParams(serviceAgreementApi, "2.0")
        // This is the only request here marked as not needing a session; the other three require
        // one.
        apiParams.setSessionRequire(false)
        // The response is parsed as a raw fastjson JSONObject, while the other requests map to
        // bean classes.
        asyncRequest(apiParams, JSONObject::class.java, resultListener)
    }

    fun getConfig(resultListener: ResultListener<ConfigBean?>) {
        val apiParams: ThingApiParams = ApiParams(configApi, "1.0")
        apiParams.setSessionRequire(true)
        asyncRequest(apiParams, ConfigBean::class.java, resultListener)
    }

    fun getProductConfig(
        productIds: String, gId: Long,
        resultListener: ResultListener<ArrayList<ProductRefBean?>?>
    ) {
        val apiParams: ThingApiParams = ApiParams("thing.m.device.product.ref.list", "1.0")
        // All product ids travel as one string, so the caller must join several ids beforehand.
        apiParams.putPostData("productIds", productIds)
        // gId is set through setGid, not added as post data.
        apiParams.setGid(gId)
        apiParams.setSessionRequire(true)
        asyncArrayList(apiParams, ProductRefBean::class.java, resultListener)
    }

    fun getValueAddedUrl(bizCode: String, resultListener: ResultListener<ArrayList<ValueAddedUrlBean?>?>) {
        val apiParams: ThingApiParams = ApiParams("thing.ia.app.domain.query", "1.0")
        apiParams.putPostData("bizCode", bizCode)
        apiParams.setSessionRequire(true)
        asyncArrayList(apiParams, ValueAddedUrlBean::class.java, resultListener)
    }
}
