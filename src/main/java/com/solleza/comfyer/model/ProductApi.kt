/*
 * Retrofit call that posts a prebuilt body with caller-supplied headers, returning a Call that
 * yields the product list.
 */
package com.solleza.comfyer.model

import com.solleza.comfyer.bean.ProductBean
import com.solleza.comfyer.bean.ResponeBean

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * 产品列表 http api
 */
interface ProductApi {
    /**
     * The leading slash makes this path resolve against the base URL's host, dropping any path the
     * base URL has.
     */
    @POST("/api/v1/milk/search/")
    fun getProductList(@HeaderMap headers: Map<String, String>, @Body request: RequestBody): Call<ResponeBean<ArrayList<ProductBean>>>
}
