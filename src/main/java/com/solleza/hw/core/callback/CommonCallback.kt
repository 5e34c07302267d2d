package com.solleza.hw.core.callback

import com.solleza.hw.data.bean.ResultError

/** Outcome of a request that returns no data. */
interface CommonCallback {
    fun onSuccess()

    /**
     * resultError may be null, so a failure can arrive with no details.
     */
    fun onFailure(resultError: ResultError?)
}
