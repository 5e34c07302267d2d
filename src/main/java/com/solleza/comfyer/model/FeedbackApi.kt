/*
 * Retrofit interface that posts feedback as URL-encoded form fields to a caller-supplied URL and
 * emits the parsed response through RxJava.
 */
package com.solleza.comfyer.model

import com.solleza.comfyer.bean.ResponeBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 反馈类型 http api
 */
interface FeedbackApi{
    @FormUrlEncoded
    @POST
    fun submmitFeedback(@Url url: String, @FieldMap param: Map<String, String>): Observable<ResponeBean<Any>>
}
