/*
 * Retrofit GET to a caller-supplied URL, returning the raw, unparsed response body.
 */
package com.solleza.comfyer.model

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface VersionApi {
    @GET
    fun getAppVersion(@Url url:String):Call<ResponseBody>
}
