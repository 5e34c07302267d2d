/*
 * Retrofit GET to a caller-supplied URL with the language sent as a query parameter, returning the
 * video list as an RxJava Observable.
 */
package com.solleza.comfyer.model

import com.solleza.comfyer.bean.GuideVideoBean
import com.solleza.comfyer.bean.ResponeBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface GuideVideoApi{
    @GET
    fun getVideoList(@Url url: String, @Query("language") language: String): Observable<ResponeBean<List<GuideVideoBean>>>
}
