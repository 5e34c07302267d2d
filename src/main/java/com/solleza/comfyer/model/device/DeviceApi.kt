/*
 * Retrofit interface that POSTs a caller-built body with caller-supplied headers to a full URL. It
 * returns a JSON ResponseBean wrapping a list of MilkProductBean.
 */
package com.solleza.comfyer.model.device

import com.solleza.hw.core.http.ResponseFormat
import com.solleza.hw.data.bean.MilkProductBean
import com.solleza.hw.data.bean.ResponseBean

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface DeviceApi {

    /**
     * 搜索附近的产品
     */
    @ResponseFormat(format = "json")
    @POST
    suspend fun findProductList(@Url url: String, @HeaderMap headers: MutableMap<String, String>, @Body mBody: RequestBody):ResponseBean<ArrayList<MilkProductBean>>
}
