/*
 * Submits user feedback as a string map through a Retrofit API built on the shared ApiOkhttp
 * client, and reports the outcome as status codes in a new LiveData for each call. The request
 * runs on the IO scheduler and results arrive on the Android main thread, so the observer can set
 * LiveData.value directly.
 */
package com.solleza.comfyer.vm

import androidx.lifecycle.MutableLiveData

import com.solleza.comfyer.base.BaseViewModel
import com.solleza.comfyer.bean.ResponeBean
import com.solleza.comfyer.common.StatusCode
import com.solleza.comfyer.model.FeedbackApi
import com.solleza.comfyer.okhttp.ApiOkhttp

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FeedbackViewModel:BaseViewModel() {
    private val mApi by lazy { ApiOkhttp.retrofit.create(FeedbackApi::class.java) }

    /**
     * A successful call normally emits Success and then Complete, while a failure emits only
     * Error, because an RxJava Observer receives either onError or onComplete but not both.
     */
    fun submmitFeedback(map:Map<String,String>):MutableLiveData<ResponeBean<Any>>{
        val data = MutableLiveData<ResponeBean<Any>>()
        mApi.submmitFeedback("https://203.0.113.10/server/fourG/comfyer/insertFeedback",map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<ResponeBean<Any>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    data.value = ResponeBean(statusCode = StatusCode.Error.value)
                }

                override fun onComplete() {
                    data.value = ResponeBean(statusCode = StatusCode.Complete.value)
                }

                // The server's response body is dropped, so observers only ever see the Success
                // status.
                override fun onNext(t: ResponeBean<Any>) {
                    data.value = ResponeBean(statusCode = StatusCode.Success.value)
                }

            })
        return data
    }
}
