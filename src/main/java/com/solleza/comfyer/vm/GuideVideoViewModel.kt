/*
 * Fetches the guide video list through a lazily built Retrofit service and reports each stage of
 * the request as a ResponeBean on a new MutableLiveData. The request runs on the io scheduler, and
 * callbacks run on the main thread, where setting value is allowed.
 */
package com.solleza.comfyer.vm

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.solleza.comfyer.base.BaseViewModel
import com.solleza.comfyer.bean.GuideVideoBean
import com.solleza.comfyer.bean.ResponeBean
import com.solleza.comfyer.common.StatusCode
import com.solleza.comfyer.model.GuideVideoApi
import com.solleza.comfyer.okhttp.ApiOkhttp

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class GuideVideoViewModel:BaseViewModel() {
    /**
     * Created on first access, so the Retrofit service is built only when a list is first
     * requested.
     */
    private val mApi by lazy { ApiOkhttp.retrofit.create(GuideVideoApi::class.java) }

    fun getVideoList():MutableLiveData<ResponeBean<List<GuideVideoBean>>>{
        val liveData = MutableLiveData<ResponeBean<List<GuideVideoBean>>>()
        mApi.getVideoList("http://203.0.113.10/server/fourG/comfyer/findVideoList","")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<ResponeBean<List<GuideVideoBean>>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    // On failure, observers get a bean that carries only the Error status code and
                    // no data.
                    liveData.value = ResponeBean(statusCode = StatusCode.Error.value)
                    val json = Gson().toJson(e)
                    Log.e("android-solleza", "initWebView: onError ${json.replace("\"","\'")}", )
                }

                override fun onComplete() {
                    // Completion replaces the success bean with a new one holding only the
                    // Complete status, so observers see Success and then Complete.
                    liveData.value = ResponeBean(statusCode = StatusCode.Complete.value)
                }

                override fun onNext(t: ResponeBean<List<GuideVideoBean>>) {
                    // The server's bean is passed through unchanged except that its statusCode is
                    // overwritten to Success.
                    liveData.value = t.apply { statusCode = StatusCode.Success.value }
                    val json = Gson().toJson(t.data)
                    Log.e("android-solleza", "initWebView: ${json}", )
                }

            })
        return liveData
    }
}
