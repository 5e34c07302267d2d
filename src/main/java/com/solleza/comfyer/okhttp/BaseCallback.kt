/*
 * Adapts Retrofit's Callback to three optional lambdas: success receives the body, failure
 * receives an error, and completed runs last after either path.
 */
package com.solleza.comfyer.okhttp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BaseCallback<T>(private val success: ((data: T?) -> Unit)? = null,
                      private val failure: ((e: Throwable?) -> Unit)? = null,
                      private val completed: (() -> Unit)? = null) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            success?.invoke(response.body())
        } else {
            // A non-2xx response still reaches failure, wrapped in a Throwable that carries the
            // HTTP code, for example 404.
            failure?.invoke(Throwable("Response failed with code ${response.code()}"))
        }
        completed?.invoke()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        failure?.invoke(t)
        completed?.invoke()
    }
}
