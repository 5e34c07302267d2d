/*
 * Declares Retrofit suspend calls that fetch guide videos and post feedback. Each call takes its
 * full endpoint through @Url and is tagged ResponseFormat("json").
 */
package com.solleza.hw.core.http.api

import com.solleza.hw.core.http.ResponseFormat
import com.solleza.hw.data.bean.GuideVideoBean
import com.solleza.hw.data.bean.ResponseBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface MilkFeedbackApi {

    /**
     * 获取视频列表
     */
    @ResponseFormat("json")
    @GET
    suspend fun getVideoList(@Url url:String, @Query("language") language:String
    ): ResponseBean<List<GuideVideoBean>>?


    /**
     * 提交反馈
     */
    @ResponseFormat("json")
    @FormUrlEncoded
    @POST
    suspend fun submmitFeedback(
        @Url url:String,
        @FieldMap fields: Map<String, @JvmSuppressWildcards String>
    ): ResponseBean<Any>?
}
