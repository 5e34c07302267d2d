/*
 * Retrofit call that fetches version info from a caller-supplied full URL, parsed as XML.
 */
package com.solleza.comfyer.model.about

import com.solleza.hw.core.http.ResponseFormat
import com.solleza.hw.data.bean.AppRemoteVersionInfo

import retrofit2.http.GET
import retrofit2.http.Url

interface AboutApi {

    /**检查版本更新*/
    @ResponseFormat(format = "xml")
    @GET
    suspend fun getAppVersion(@Url url: String): AppRemoteVersionInfo
}
