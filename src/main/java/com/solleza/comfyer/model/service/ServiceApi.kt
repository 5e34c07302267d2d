/*
 * Retrofit interface for service calls: an XML version check, a multipart log upload that sends a
 * map of text parts plus one file part, and a new-message query.
 */
package com.solleza.comfyer.model.service

import com.solleza.hw.core.http.ResponseFormat
import com.solleza.hw.data.bean.AppRemoteVersionInfo
import com.solleza.hw.data.bean.ResponseBean

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * Only requestMessageNew has a fixed path, resolved against the Retrofit base URL; the other two
 * calls take a full URL from the caller.
 */
interface ServiceApi {

    /**检查版本更新*/
    @ResponseFormat(format = "xml")
    @GET
    suspend fun getAppVersion(@Url url: String): AppRemoteVersionInfo

    /**上传用户日志*/
    @ResponseFormat(format = "json")
    @Multipart
    @POST
    suspend fun uploadUserLog( @Url url: String,
                               @PartMap map: HashMap<String, RequestBody>,
                               @Part part: MultipartBody.Part):ResponseBean<Any>

    /**是否有新消息 (data: hasNewMessage)*/
    @ResponseFormat(format = "json")
    @GET("server/fourG/comfyer/requestMessageNew")
    suspend fun requestMessageNew(): ResponseBean<Map<String, Any>>

}
